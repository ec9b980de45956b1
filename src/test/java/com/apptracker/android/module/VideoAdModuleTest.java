/*
 * Tests VideoAdModule against the local test server. Because the server logs its requests to
 * stdout, setUp sends System.out into a buffer so that each tracker GET can be counted. A module
 * callback records setActive in active, and the module and listener events are appended in order
 * to events. Helpers show the ad activity from the intent the module starts and simulate the end
 * card finishing loading.
 */
package com.apptracker.android.module;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import ads.sdk.core.event.AdEventListener;
import ads.sdk.core.event.ModuleCallback;

import com.solvavia.channelnine.tvhd.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoAdModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ByteArrayOutputStream server = new ByteArrayOutputStream(); // the server's request lines
    private final PrintStream out = System.out;
    private final StringBuilder events = new StringBuilder();
    private boolean active;
    private AdData data;
    private VideoAdModule module;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Must come after TestServer.start so that the request lines land in the buffer, and
        // tearDown restores the real stream.
        System.setOut(new PrintStream(server, true));
        data = AdData.fromJson(new String(Files.readAllBytes(Paths.get("stubs/content/video/ad.json"))));
        module = new VideoAdModule(app, new ModuleCallback() {
            public void setActive(boolean a) { active = a; }
            // Each callback appends a marker, so a test can check both which callbacks ran and
            // their order, such as "module;displayed;".
            public void onModuleEvent(String e, Object info, boolean error) { events.append("module;"); }
        });
        module.setListener(new AdEventListener() {
            public void onAdDisplayed(String id) { events.append("displayed;"); }
            public void onAdEvent(String id, String url) { events.append("event;"); }
            public void onAdClosed(String id) { events.append("closed;"); }
        });
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    /**
     * Up to 250 rounds of 20 ms, about 5 s. The assertion at the end makes a timeout fail the
     * test.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private int hits(String tracker) {
        // A split with limit -1 keeps empty trailing pieces, so the count is the number of pieces
        // minus 1. For example, two "start" requests give 3 pieces and so 2 hits. The \b keeps a
        // tracker from matching inside a longer name.
        return server.toString().split("GET /video/track/" + tracker + "\\b", -1).length - 1;
    }

    /**
     * The module only starts the ad activity's intent, so the test builds the activity from the
     * recorded intent.
     */
    private AppModuleActivity show() {
        module.setup(app, "test", data);
        return Robolectric.buildActivity(AppModuleActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private void pageReady() {
        shadowOf(module.endCardView).getWebViewClient().onPageFinished(module.endCardView, null);
    }

    @Test
    public void preloadCachesTheVideo() throws Exception {
        Boolean[] result = new Boolean[1];
        // A null Boolean means the callback has not run yet, which keeps "not yet" apart from a
        // false result.
        VideoAdModule.preloadAd(data, "test", (d, ok) -> result[0] = ok, true, false);
        waitFor(() -> result[0] != null);
        assertTrue(result[0]);
        assertTrue(VideoAdModule.isCached("test"));
        assertTrue(AdFileCache.isValid(AdFileCache.getCacheFile("test", data, "")));
        assertEquals(AdFileCache.getCacheFile("test", data, "").getPath(), data.getVideoPath());
    }

    @Test
    public void setupShowsTheAdActivityWithItsViews() {
        AppModuleActivity screen = show();
        assertTrue(active);
        assertSame(screen, module.activity);
        // The video sits in a container that is a direct child of the content view, and the end
        // card sits two levels below that container.
        assertSame(screen.findViewById(android.R.id.content), module.videoView.getParent().getParent());
        assertSame(module.videoView.getParent(), module.endCardView.getParent().getParent());
        assertEquals(data.getVideoUrl(), shadowOf(module.videoView).getVideoPath());
    }

    @Test
    public void pageReadyFiresImpressionsOnce() throws Exception {
        show();
        pageReady();
        // Page-ready is sent twice: "start" is hit twice, while the impression and the displayed
        // callback happen once.
        pageReady();
        waitFor(() -> hits("start") == 2);
        assertEquals(1, hits("impression"));
        assertEquals("module;displayed;", events.toString());
        assertTrue(module.isPlaying());
    }

    @Test
    public void pauseAndResumeFireTrackers() throws Exception {
        show();
        pageReady();
        module.pauseVideo();
        module.onVideoResumed();
        waitFor(() -> hits("pause") == 1 && hits("resume") == 1);
    }

    @Test
    public void finishClosesTheActivityAndNotifies() throws Exception {
        AppModuleActivity screen = show();
        pageReady();
        // Calling the completion listener with a null player simulates the end of the video.
        shadowOf(module.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(screen.isFinishing());
        assertFalse(active);
        assertTrue(events.toString().endsWith("event;closed;"));
        waitFor(() -> hits("complete") == 1);
    }

    @Test
    public void noConnectionFallsBack() {
        AppModuleActivity screen = show();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, completion takes the fallback path and still closes the ad.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(module.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(module.fallbackShown);
        assertTrue(screen.isFinishing());
        assertFalse(active);
    }

    @Test
    public void setupWithMissingDataDoesNothing() {
        // With null data, setup starts nothing and never reports the module as active.
        module.setup(app, "test", null);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(active);
    }
}
