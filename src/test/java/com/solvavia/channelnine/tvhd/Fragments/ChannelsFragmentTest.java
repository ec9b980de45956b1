/*
 * Robolectric tests for the category screen's channel list. Each test fills the static category
 * list and current tab that MainCategory reads, builds that activity, and waits for the channel
 * list to get its adapter from the local server's content. It then taps rows and checks which
 * AdvancedWebview URL is started, or that none is. Every check goes through waitFor, which runs
 * posted main-looper work between polls. open must run first, since tap and opened use the
 * activity and list it stores.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.solvavia.channelnine.tvhd.ChannelData.Channel;
import com.solvavia.channelnine.tvhd.MainCategoryData.MainCategory;
import com.solvavia.channelnine.tvhd.MainFootBall.AdvancedWebview;
import com.solvavia.channelnine.tvhd.R;
import com.solvavia.channelnine.tvhd.SplashAddActivty;
import com.solvavia.channelnine.tvhd.SplashData.Category;
import com.solvavia.channelnine.tvhd.TestServer;
import com.solvavia.channelnine.tvhd.Utility.AdNetworkSettings;
import com.solvavia.channelnine.tvhd.Utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChannelsFragmentTest {
    private Activity activity;
    private ListView list;

    // Hosts the category pager on the page at tab, with the given category ids.
    private void open(int tab, String... ids) throws Exception {
        TestServer.start();
        // Each id becomes one category named after itself, e.g. ids "1","2" give
        // [{"id":"1","name":"1"},{"id":"2","name":"2"}].
        String json = Arrays.stream(ids).map(id -> "{\"id\":\"" + id + "\",\"name\":\"" + id + "\"}")
                .collect(Collectors.joining(",", "[", "]"));
        // These static fields are read while the activity is built, so they must be set before
        // setup.
        SplashAddActivty.categories = new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Category[].class)));
        Constant.currentTab = tab;
        activity = Robolectric.buildActivity(MainCategory.class).setup().get();
        list = activity.findViewById(R.id.channel_list);
        waitFor(() -> list.getAdapter() != null);
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms between tries (about 5 s),
     * and fails if the last poll was false; held keeps that last result, and a condition that
     * holds at once stops the loop before any idling.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean held = false;
        for (int i = 0; i < 250 && !(held = done.getAsBoolean()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(held);
    }

    private void tap(int i) {
        // Clicks row i through the list's own click path, with no row view; the id passed equals
        // the position.
        list.performItemClick(null, i, i);
    }

    private String opened() throws InterruptedException {
        // The one-slot array lets the lambda keep what it polled; getNextStartedActivity removes
        // the intent it returns, so each call sees the next start.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AdvancedWebview.class.getName(), next[0].getComponent().getClassName());
        return next[0].getStringExtra("url").replace("http://127.0.0.1:8089/streams/", "");
    }

    @Test
    public void listsTheChannelsOfTheShownCategory() throws Exception {
        open(1, "1", "2", "3");
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Studio Live", ((Channel) list.getAdapter().getItem(1)).getName());
    }

    @Test
    public void eachTypeOpensItsStream() throws Exception {
        open(0, "1");
        tap(0);
        assertEquals("sports1.html", opened());
        tap(1);
        assertEquals("sports2.html", opened());
        tap(2);
        // The third row shows a progress dialog first and a list dialog after it; its second entry
        // is the one that opens sports3sd.html.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("sports3sd.html", opened());
    }

    @Test
    public void interstitialsLeadToTheStream() throws Exception {
        open(0, "1");
        for (String network : new String[] {"leadbolt", "startapp"}) {
            // Whichever network location1 names, the tap must still end at the first stream.
            new AdNetworkSettings(activity).setLocation1(network);
            tap(0);
            assertEquals("sports1.html", opened());
        }
    }

    @Test
    public void linkErrorsCloseTheProgressDialog() throws Exception {
        open(0, "broken");
        for (int i = 0; i < 3; i++) {
            tap(i);
            // The latest dialog right after the tap is that row's progress dialog; it must be up
            // before the failed link closes it.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            waitFor(() -> !progress.isShowing());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void malformedIndividualLinkOpensNothing() throws Exception {
        open(0, "broken");
        tap(3);
        // There is no condition to wait for, so the looper runs a fixed 50 rounds (about 1 s)
        // before checking that nothing was started.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
