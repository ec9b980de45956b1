// Stand-in for AppTracker's AppTracker: caches placements in memory, shows no UI.
package com.apptracker.android.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    private static final Set<String> cached = new HashSet<>();
    private static b.b.a.b.c_2 listener;

    // startSession(context, appKey)
    public static void c(Context context, String appKey) {}

    public static void a(b.b.a.b.c_2 l) { listener = l; }

    // destroyModule: drops the cached modules
    public static void d() { cached.clear(); }

    // loadModuleToCache: listener c(placement)
    public static void b(Context context, String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            cached.add(placement);
            if (listener != null) listener.c(placement);
        });
    }

    // loadModule: shows a cached module: a(placement), a(placement, false) closed, then d();
    // a(placement, error, false) failed when none is cached
    public static void a(Context context, String placement) {
        boolean ready = cached.remove(placement);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!ready) {
                listener.a(placement, "not cached", false);
                return;
            }
            listener.a(placement);
            listener.a(placement, false);
            listener.d();
        });
    }
}
