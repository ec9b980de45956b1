/*
 * Tests the events page by running the real path: splash, then the main screen with its channel
 * list loaded, then a tap on the drawer's events item. openEvents leaves BottomTabs, found by its
 * "events" tag, after it has sent the config request. The tests then check what the config does:
 * the ad locations it stores, the RSS tab with the feed URL, the splash dialog, the bottom-tab
 * switching, the About rows' intents, and what happens when the request fails.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavia.channelnine.tvhd.MainFootBall.MainScreen;
import com.solvavia.channelnine.tvhd.MainFootBall.RssFragment;
import com.solvavia.channelnine.tvhd.R;
import com.solvavia.channelnine.tvhd.SplashAddActivty;
import com.solvavia.channelnine.tvhd.TestServer;
import com.solvavia.channelnine.tvhd.Utility.Constant;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BottomTabsTest {
    private MainScreen main;
    private BottomTabs tabs;

    /**
     * Up to 300 rounds of 20 ms, about 6 s, then an assertion so that a timeout fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // Splash -> main screen, its channels shown -> drawer "Events": BottomTabs sends the config request.
    private void openEvents(boolean tokenLost) throws Exception {
        TestServer.start();
        Activity splash = Robolectric.buildActivity(SplashAddActivty.class).setup().get();
        // peek does not consume the intent, so the next line can still take it to build
        // MainScreen.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(MainScreen.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitFor(() -> main.findViewById(R.id.channel_list) != null
                && ((ListView) main.findViewById(R.id.channel_list)).getCount() > 0);
        if (tokenLost) {
            // Cleared after the channels have loaded but before the tap, so only the config
            // request carries the null token.
            Constant.token = null;
        }
        ((ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(1).performClick();
        // A non-null progress dialog shows that BottomTabs has sent its request.
        waitFor(() -> (tabs = (BottomTabs) main.getFragmentManager().findFragmentByTag("events")) != null
                && tabs.progressDialog != null);
    }

    /**
     * The tab pages are placed in main_container, not in the drawer's content frame.
     */
    private Object shown() {
        return main.getFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Bottom-tab indexes: 0 is channels, 1 is events and 2 is About.
     */
    private void tab(int i) {
        ((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(i).performClick();
    }

    @Test
    public void configStoresAdLocationsShowsSplashAndInsertsEvents() throws Exception {
        openEvents(false);
        waitFor(() -> shown() instanceof RssFragment);
        assertFalse(tabs.progressDialog.isShowing());
        assertEquals("admob", tabs.adLocations.getBannerNetwork());
        assertEquals(Constant.serverUrl(main, "feed.xml"), ((RssFragment) shown()).getArguments().getString("FEED"));
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        assertEquals("Match day", ((TextView) splash.findViewById(R.id.update1Textview)).getText().toString());
    }

    @Test
    public void bottomTabsSwitchContent() throws Exception {
        openEvents(false);
        waitFor(() -> shown() instanceof RssFragment);
        // Kept to check that coming back to tab 1 builds a new RssFragment instead of reusing this
        // one.
        Object events = shown();
        tab(2);
        waitFor(() -> shown() instanceof AboutFragment);
        tab(0);
        waitFor(() -> shown() instanceof ChannelsFragment);
        tab(1);
        waitFor(() -> shown() instanceof RssFragment && shown() != events);
        assertEquals(Constant.serverUrl(main, "feed.xml"), ((RssFragment) shown()).getArguments().getString("FEED"));
    }

    @Test
    public void configFailureOnlyClosesTheProgressDialog() throws Exception {
        // Volley fails a request whose form has a null value: here the token.
        try {
            openEvents(true);
            waitFor(() -> !tabs.progressDialog.isShowing());
        } finally {
            // Constant.token is static and outlives this test, so it is put back to its starting
            // value.
            Constant.token = "";
        }
        // One more idle lets anything posted after the dismissal run before the test checks that
        // no page was shown.
        ShadowLooper.idleMainLooper();
        assertNull(shown());
        // Still the default, which shows the failed config stored no locations.
        assertEquals("noad", tabs.adLocations.getBannerNetwork());
    }

    @Test
    public void aboutRowsStartTheirIntents() throws Exception {
        openEvents(false);
        waitFor(() -> shown() instanceof RssFragment);
        tab(2);
        waitFor(() -> shown() instanceof AboutFragment);
        ShadowActivity host = shadowOf(main);
        // Earlier starts are cleared, so each next read returns the intent the click just started.
        host.clearNextStartedActivities();
        main.findViewById(R.id.websiteLayout).performClick();
        assertEquals("http://127.0.0.1:8089/events/about.html", host.getNextStartedActivity().getDataString());
        main.findViewById(R.id.privacyLayout).performClick();
        assertEquals("http://127.0.0.1:8089/events/privacy.html", host.getNextStartedActivity().getDataString());
        main.findViewById(R.id.rateAppLayout).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), host.getNextStartedActivity().getDataString());
        main.findViewById(R.id.emailLayout).performClick();
        // The email row starts a chooser, and the actual mail intent is inside its EXTRA_INTENT.
        Intent mail = host.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // With checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which the website row answers with a toast.
        shadowOf(main.getApplication()).checkActivities(true); // no browser
        main.findViewById(R.id.websiteLayout).performClick();
        assertEquals("No browser installed.", ShadowToast.getTextOfLatestToast());
    }
}
