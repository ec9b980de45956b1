// Stand-in for AdMob's InterstitialAd: "loads" on the main looper, shows no UI.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    // ad unit id
    public void a(String unit) {}

    public void a(AdListener l) { listener = l; }

    // load: loaded, then listener d()
    public void a(AdRequest request) {
        main.post(() -> {
            loaded = true;
            if (listener != null) listener.d();
        });
    }

    public boolean a() { return loaded; }

    // show: opened c(), then closed a()
    public void b() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.c();
                listener.a();
            }
        });
    }
}
