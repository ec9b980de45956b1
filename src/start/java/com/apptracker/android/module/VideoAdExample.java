/*
 * Drives the video ad module end to end from a host activity. It fetches the ad JSON from the
 * server, preloads the video and waits for the download callback, then sets the module up and
 * builds the ad activity from the intent it started. It then walks the ad through page ready,
 * pause, resume, both rotations, an end-card click and finish. Between steps, pump keeps the main
 * looper running, and each step prints one line.
 */
package com.apptracker.android.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.webkit.WebViewClient;

import ads.sdk.core.event.AdEventListener;
import ads.sdk.core.event.ModuleCallback;

import com.solvavia.channelnine.tvhd.Utility.Constant;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;

// A short run of the video ad module as an ad caller drives it, against the stand-in server
public class VideoAdExample {
    public static void run(Activity host) {
        try {
            String json;
            // The ad JSON comes from the same server URL setting the app uses, so it needs the
            // local server started by Start.
            try (InputStream in = new URL(Constant.serverUrl(host, "video/ad.json")).openStream()) {
                json = new String(in.readAllBytes(), "UTF-8");
            }
            AdData data = AdData.fromJson(json);
            // A one-element array, because the callback lambda cannot assign a local variable.
            boolean[] loaded = new boolean[1];
            say("preloading " + data.getVideoUrl());
            VideoAdModule.preloadAd(data, "demo", (d, ok) -> {
                loaded[0] = true;
                say("download " + (ok ? "done: " + d.getVideoPath() : "failed"));
            }, true, false);
            // Waits at most 250 rounds of about 20 ms each, roughly 5 s of pumping, and stops
            // early once the callback has run.
            for (int i = 0; i < 250 && !loaded[0]; i++) pump(20);
            // Printed whether or not the download finished in time.
            say("cached: " + VideoAdModule.isCached("demo"));

            VideoAdModule module = new VideoAdModule(host, new ModuleCallback() {
                public void setActive(boolean active) { say("callback: active=" + active); }
                public void onModuleEvent(String event, Object info, boolean error) { say("callback: module event"); }
            });
            module.setListener(new AdEventListener() {
                public void onAdDisplayed(String adId) { say("listener: displayed " + adId); }
                public void onAdEvent(String adId, String url) { say("listener: event " + url); }
                public void onAdClosed(String adId) { say("listener: closed " + adId); }
            });
            module.setup(host, "demo", data);
            Intent intent;
            // Drains the started activities until one targets AppModuleActivity, skipping any
            // other intents recorded before it.
            do intent = shadowOf(host).getNextStartedActivity();
            while (intent != null && !intent.getComponent().getClassName().equals(AppModuleActivity.class.getName()));
            // Building and setting up the activity from that intent is what attaches the module's
            // video and end-card views.
            AppModuleActivity screen = Robolectric.buildActivity(AppModuleActivity.class, intent).setup().get();
            say("ad screen up: video " + shadowOf(module.videoView).getVideoPath());

            // The end card's WebView client is called directly to simulate page events, since no
            // real page loads here.
            WebViewClient page = shadowOf(module.endCardView).getWebViewClient();
            // Page-finished is what starts playback, as the isPlaying line right after it shows.
            page.onPageFinished(module.endCardView, null);
            say("page ready: playing=" + module.isPlaying());
            pump(300);
            module.pauseVideo();
            say("paused");
            pump(200);
            module.onVideoResumed();
            say("resumed");
            pump(200);
            module.onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE);
            say("rotated to landscape");
            pump(200);
            module.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT);
            say("rotated to portrait");
            pump(200);
            // Simulates a tap on a link inside the end card.
            page.shouldOverrideUrlLoading(module.endCardView, "http://127.0.0.1:8089/video/landing.html");
            say("clicked the end card: playing=" + module.isPlaying());
            pump(200);
            module.finishAd();
            say("finished: ad screen closed=" + screen.isFinishing());
        } catch (Exception e) {
            say("failed: " + e);
        }
    }

    private static void say(String line) {
        System.out.println("[video] " + line);
    }

    /**
     * Loops by wall-clock time, not by the looper's clock. For example, pump(300) runs about 15
     * rounds of idle-then-sleep-20-ms, which gives worker threads time to post work.
     */
    private static void pump(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
