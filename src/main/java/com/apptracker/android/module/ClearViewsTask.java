/*
 * Tears down a video ad module's views on the UI thread: it destroys each web view that exists and
 * stops the video.
 */
package com.apptracker.android.module;

import android.webkit.WebView;

// On the UI thread once the ad ends: releases the module's web views and player
class ClearViewsTask implements Runnable {
    private final VideoAdModule module;

    ClearViewsTask(VideoAdModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        // Any of the three may be null when the ad never built it.
        for (WebView w : new WebView[] {module.webView, module.overlayView, module.endCardView}) {
            if (w != null) w.destroy();
        }
        if (module.videoView != null) module.videoView.stopPlayback();
    }
}
