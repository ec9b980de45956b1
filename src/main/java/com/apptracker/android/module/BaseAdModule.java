/*
 * Holds the state that ad modules share for the ad on screen, plus static helpers that fire
 * tracker URLs on a background thread and pass ad events to the app's listener. Subclasses build
 * their views in attach, which AppModuleActivity calls; if attach returns false, that activity
 * finishes at once. Subclasses also react to the player and web view events declared here.
 */
package com.apptracker.android.module;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;

import ads.sdk.core.event.AdEventListener;
import ads.sdk.core.util.Logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Base of the ad modules: the state of the ad being shown, trackers and the app's listener
public abstract class BaseAdModule {
    /**
     * Because the field is static, one listener serves every module.
     */
    static AdEventListener listener;
    /**
     * A single daemon thread, so tracker requests run one at a time in the order they were
     * submitted and never keep the process alive.
     */
    private static final Executor trackers = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ad-trackers");
        t.setDaemon(true);
        return t;
    });

    boolean started, completed, failed, rewarded, fallbackShown;
    String adId;
    AdData adData;
    AppModuleActivity activity;
    Handler handler;
    Object adInfo; // the data of the ad on screen, handed to the module callback

    // One HTTP GET of a tracker URL, off the main thread
    static void fireTracker(String url) {
        trackers.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                // Reading the response code is what sends the request; the body is never read.
                c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                // Failures are logged and dropped, so a broken tracker never reaches the caller.
                Logger.exception("BaseAdModule", e);
            }
        });
    }

    // A displayed ad was closed
    static void notifyEvent(AdEventListener l, String adId) {
        // Each notifier ignores a null listener.
        if (l != null) l.onAdClosed(adId);
    }

    static void notifyDisplayed(AdEventListener l, String adId) {
        if (l != null) l.onAdDisplayed(adId);
    }

    void dispatchEvent(AdEventListener l, String adId, String url) {
        if (l != null) l.onAdEvent(adId, url);
    }

    // Display options are flags: 1 hides the web view's scrollbars, 2 makes its container transparent
    void attachWebView(int options, WebView view, ViewGroup container) {
        // Example: options 3 sets both bits, which hides both scrollbars and sets the container
        // color to 0, transparent black; options 0 enables the scrollbars and leaves the
        // background as it is.
        view.setVerticalScrollBarEnabled((options & 1) == 0);
        view.setHorizontalScrollBarEnabled((options & 1) == 0);
        if ((options & 2) != 0) container.setBackgroundColor(0);
    }

    // A followed link in the ad took the user away: the ad is done
    void onClickHandled() {
        finishAd();
    }

    public abstract void finishAd();

    public abstract void setup(Context context, String adId, AdData adData);

    // Builds the ad's views in the ad activity
    public abstract boolean attach(Activity activity);

    public abstract void setListener(AdEventListener listener);

    public abstract boolean hasCachedAd();

    public abstract boolean isLoaded();

    public abstract boolean canSkip();

    public abstract void showFallback();

    // Page events of the module's web views
    public abstract void onPageReady(WebView view);

    public abstract void onPageFinished(WebView view, boolean success);

    public abstract void onPageError(WebView view);

    public abstract void onUrlLoaded(WebView view, String url);

    public abstract void onJsEvent(WebView view, String event);

    public abstract void onVisibilityChanged(WebView view, boolean visible);

    public abstract void showWebView(WebView view);

    public abstract void hideWebView(WebView view);
}
