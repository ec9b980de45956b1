/*
 * Robolectric tests of the launch path. openMain starts the local server, runs SplashAddActivty
 * until it finishes, and passes its started intent to a new MainScreen. It then waits for the
 * "home" fragment. The tests check the token and category tabs loaded from the sample content and
 * the slider headings. They also check drawer switching between the home and events fragments,
 * with back returning home, and the promo dialog closing by its button and by a timer.
 */
package com.solvavia.channelnine.tvhd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvavia.channelnine.tvhd.Fragments.BottomTabs;
import com.solvavia.channelnine.tvhd.Fragments.ChannelPagerFragment;
import com.solvavia.channelnine.tvhd.MainFootBall.MainScreen;
import com.solvavia.channelnine.tvhd.Utility.Constant;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Same polling as the other tests: up to 300 tries 20 ms apart, with the main looper idled
     * each time.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Joins the texts of all TextViews under v depth first, each followed by "|", e.g. three tabs
     * give "Sports|News|Movies|"; any other leaf adds nothing, and a TextView's own children are
     * not visited.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    // The launcher loads the app data, then opens the main screen with the promo extras.
    static MainScreen openMain() throws Exception {
        TestServer.start();
        Activity splash = Robolectric.buildActivity(SplashAddActivty.class).setup().get();
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building MainScreen from the splash's own intent keeps every extra the splash put in it.
        MainScreen main = Robolectric.buildActivity(MainScreen.class, next).setup().get();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("home") != null);
        return main;
    }

    @Test
    public void splashLeadsToCategoryTabsAndSlides() throws Exception {
        MainScreen main = openMain();
        // The token loaded during the splash is kept in the static Constant.token.
        assertEquals("sample-token", Constant.token);
        assertEquals("Sports|News|Movies|", texts(main.findViewById(R.id.tabLayout)));
        String slides = texts(main.findViewById(R.id.slider));
        for (String heading : new String[] {"Welcome", "Live football", "World news", "Movie night"}) {
            // The whole slide text is the failure message, to show what was actually found.
            assertTrue(slides, slides.contains(heading + "|"));
        }
    }

    @Test
    public void drawerSwitchesPagesAndBackGoesHomeFirst() throws Exception {
        MainScreen main = openMain();
        ViewGroup nav = main.findViewById(R.id.nav_view);
        assertEquals("Home|Events|", texts(nav));
        // Child 1 of the drawer is the Events row; its click must swap the "home" fragment for
        // "events".
        nav.getChildAt(1).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("events") instanceof BottomTabs);
        assertNull(main.getFragmentManager().findFragmentByTag("home"));
        // Back from events returns to home instead of leaving the screen.
        main.onBackPressed();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("home") instanceof ChannelPagerFragment);
        assertNull(main.getFragmentManager().findFragmentByTag("events"));
    }

    static Dialog promo() {
        Dialog found = null;
        // Keeps the last shown dialog that has a close_splash view, so after a second openMain it
        // returns the newer promo; null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.close_splash) != null) found = d;
        return found;
    }

    @Test
    public void promoClosesByButtonAndByTimer() throws Exception {
        openMain();
        Dialog promo = promo();
        assertEquals("Welcome", ((TextView) promo.findViewById(R.id.update1Textview)).getText());
        promo.findViewById(R.id.close_splash).performClick();
        assertFalse(promo.isShowing());

        openMain();
        Dialog timed = promo();
        assertNotSame(promo, timed);
        // After 4 s the promo is still up and by 5 s it has closed, so its timer runs out between
        // 4 and 5 s.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(timed.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(timed.isShowing());
    }
}
