/*
 * Drives the app interactively inside one Robolectric test. The session keeps its own stack of
 * activity controllers that mirrors Android's back stack. After each command, settle pumps the
 * main looper, builds any activities the app has started, pops the ones that finished, and then
 * prints the top screen. tap and back act on the open dialog if there is one, otherwise on the top
 * activity. The loop ends at the end of input or when the last activity finishes.
 */
package com.solvavia.channelnine.tvhd.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.apptracker.android.module.VideoAdExample;
import com.solvavia.channelnine.tvhd.SplashAddActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric for a person: prints each screen's texts, saves it as
 * target/screen.png, and takes the commands "tap <text or id name>", "back", "wait <ms>".
 * Not a test: Start runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {
    /**
     * The last entry is the top activity. Every entry has been set up, and every entry below the
     * top has been paused and stopped.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Remembers the toast text already printed, so the same toast is not printed after every
     * command.
     */
    private String lastToast;

    @Test
    public void run() throws Exception {
        // Video mode hosts the example in a bare Activity and never starts the app.
        if ("video".equals(System.getProperty("start.mode"))) {
            VideoAdExample.run(Robolectric.buildActivity(Activity.class).setup().get());
            return;
        }
        // setup() runs create, start and resume, so the splash sends its request right away.
        stack.add(Robolectric.buildActivity(SplashAddActivty.class).setup());
        // A longer first settle, which gives the app-data request time to answer and the main
        // screen time to open.
        settle(1500);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // Also stops once every activity has finished, even if input remains.
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            System.out.println("> " + line);
            if (line.startsWith("tap ")) {
                tap(line.substring(4).trim());
            } else if (line.equals("back")) {
                back();
            } else if (line.startsWith("wait ")) {
                settle(Long.parseLong(line.substring(5).trim()));
                // settle has already printed the screen, so the extra settle below is skipped.
                continue;
            } else if (!line.isEmpty()) {
                System.out.println("commands: tap <text or id name> | back | wait <ms>");
                // An unknown command changes nothing, so there is no settle and no reprint. An
                // empty line falls through and reprints the screen.
                continue;
            }
            settle(500);
        }
    }

    /**
     * Requires a non-empty stack.
     */
    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for the given time, in steps, letting worker threads deliver. */
    private void settle(long millis) throws Exception {
        // Runs millis/100 + 1 rounds, so settle(500) is 6 rounds. Each round gives about 50 ms of
        // real time for worker threads to post results, then advances the looper clock by 100 ms
        // so that delayed tasks fire.
        for (long done = 0; done <= millis; done += 100) {
            for (int i = 0; i < 5; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Checked every round, so an activity started partway through a wait is built before
            // the next round runs.
            followActivities();
        }
        // Nothing is printed once the last activity has gone.
        if (!stack.isEmpty()) {
            printScreen();
        }
    }

    private void followActivities() {
        Intent intent;
        // Reads the application's record of started intents, which holds intents started from any
        // activity.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> target = appActivity(intent);
            // An intent that names no loadable class, such as a browser or market link, is printed
            // instead of opened.
            if (target == null) {
                System.out.println("[intent] " + intent.getAction() + " " + intent.getDataString());
                continue;
            }
            if (!stack.isEmpty()) {
                // The covered activity is paused and stopped, as Android would do, before the new
                // one is built on top.
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(target, intent).setup());
        }
        // Walks from the top down, so removing an index does not shift the entries still to be
        // checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> gone = stack.remove(i);
                // Only the top activity is still resumed, so only it needs pausing and stopping.
                // The others were stopped when they were covered.
                if (wasTop) {
                    gone.pause().stop();
                }
                gone.destroy();
                if (wasTop && !stack.isEmpty()) {
                    // The activity that is uncovered returns through restart, start and resume.
                    // For example, if Main finishes in a stack of Splash and Main, Splash is
                    // resumed. If Splash finishes while it sits under Main, it is only destroyed.
                    stack.get(stack.size() - 1).restart().start().resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> appActivity(Intent intent) {
        try {
            return intent.getComponent() == null ? null
                    : (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the first dialog ever shown that is still showing, or null.
     */
    private Dialog dialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The dialog comes first so that tap searches it before the activity. The activity's decor is
     * always last, and savePng relies on that.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /**
     * An open dialog takes the back press. Otherwise a full key down and key up reaches the
     * activity, and if the activity finishes, the next settle pops it.
     */
    private void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.cancel();
        } else {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * The first match wins: a match in the dialog is preferred over one in the activity.
     */
    private void tap(String what) {
        for (View root : roots()) {
            View view = find(root, what);
            if (view != null) {
                click(view);
                return;
            }
        }
        System.out.println("nothing to tap: " + what);
    }

    /**
     * Depth-first search in child order, where a view that is not VISIBLE hides its whole subtree.
     * A view matches on its text, trimmed and compared ignoring case, on its id's entry name
     * compared exactly, or on its content description compared ignoring case.
     */
    private View find(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && what.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())
                || what.equals(idName(view)) || what.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Walks up from the matched view. If it meets a view whose parent is an AdapterView, it
     * performs an item click with that row's position. Otherwise it clicks the nearest view that
     * has a click listener. If there is neither, it clicks the matched view itself. For example, a
     * TextView inside a ListView row clicks the row's item.
     */
    private void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    private String idName(View view) {
        try {
            // An id of 0 or less, including View.NO_ID, has no name. An id missing from the
            // resources throws Resources.NotFoundException, and that is reported here as null.
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void printScreen() throws Exception {
        System.out.println("=== " + top().getClass().getSimpleName() + " ===");
        String toast = ShadowToast.getTextOfLatestToast();
        // A toast is printed only when its text differs from the last one seen, so a repeated
        // identical toast is printed once.
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("[toast] " + toast);
        }
        lastToast = toast;
        List<View> roots = roots();
        // Prints the activity first and the dialog after it under a separator, the reverse of the
        // order in roots.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i == 0 && roots.size() > 1) {
                System.out.println("--- dialog ---");
            }
            print(roots.get(i));
        }
        savePng(roots);
    }

    /**
     * Prints a WebView as its URL and a TextView as its text on one line. A clickable view without
     * text is printed as its id name or its description. Hidden views and everything under them
     * are skipped.
     */
    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (view instanceof android.webkit.WebView) {
            System.out.println("  [web page] " + ((android.webkit.WebView) view).getUrl());
        } else if (text != null && text.length() > 0) {
            System.out.println("  " + text.toString().replace('\n', ' '));
        } else if (view.hasOnClickListeners() && (idName(view) != null || view.getContentDescription() != null)) {
            System.out.println("  <" + (idName(view) != null ? idName(view) : view.getContentDescription()) + ">");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only inside a FrameLayout, where later children are drawn on top. Printing starts at
            // the last covering child, so if the children are a list and then a full-size
            // background overlay, only the overlay is printed.
            int first = 0;
            for (int i = 0; group instanceof android.widget.FrameLayout && i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A full-size child with a background hides the children below it.
                if (child.getVisibility() == View.VISIBLE && child.getBackground() != null
                        && child.getWidth() == group.getWidth() && child.getHeight() == group.getHeight()) {
                    first = i;
                }
            }
            for (int i = first; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    /**
     * Sized by the activity's decor, and skipped when it has not been laid out yet. The image is a
     * white fill, then the activity, then any dialog drawn on top. Each call overwrites the file.
     */
    private void savePng(List<View> roots) throws Exception {
        View decor = roots.get(roots.size() - 1);
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = roots.size() - 1; i >= 0; i--) {
            roots.get(i).draw(canvas);
        }
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
