// Stand-in for Facebook Audience Network's InterstitialAd: "loads" on the main looper, shows no UI.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placement) {}

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        main.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    /**
     * No UI appears here, unlike the real interstitial: displayed and dismissed both fire at once
     * on the main looper, and each load allows only one show.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
