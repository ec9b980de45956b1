// Stand-in for StartApp's StartAppAd (interstitial): "loads" on the main looper, shows no UI.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Ad ad;

    public StartAppAd(Context context) {}

    public static void disableSplash() {}

    public static void disableAutoInterstitial() {}

    public static void showAd(Context context) {}

    public void loadAd(AdEventListener listener) {
        main.post(() -> {
            ad = new Ad();
            listener.onReceiveAd(ad);
        });
    }

    /**
     * No UI appears here: displayed and hidden fire at once on the main looper, adClicked never
     * fires, and each load allows only one show.
     */
    public boolean showAd(AdDisplayListener listener) {
        Ad shown = ad;
        if (shown == null) return false;
        ad = null;
        main.post(() -> {
            listener.adDisplayed(shown);
            listener.adHidden(shown);
        });
        return true;
    }
}
