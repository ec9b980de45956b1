// Stand-in for AppTracker's AppTracker: caches placements in memory, shows no UI.
package com.apptracker.android.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashSet;
import java.util.Set;

public class AppTracker {
    private static final Set<String> cached = new HashSet<>();
    private static AppModuleListener listener;

    /**
     * Empty in this stub, so the app key is ignored and no session starts, unlike AppTracker,
     * which begins its ad session with this call.
     */
    public static void startSession(Context context, String appKey) {}

    public static void setModuleListener(AppModuleListener l) { listener = l; }

    public static void destroyModule() { cached.clear(); }

    public static void loadModuleToCache(Context context, String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            cached.add(placement);
            if (listener != null) listener.onModuleCached(placement);
        });
    }

    public static void loadModule(Context context, String placement) {
        boolean ready = cached.remove(placement);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!ready) {
                listener.onModuleFailed(placement, "not cached", false);
                return;
            }
            listener.onModuleLoaded(placement);
            listener.onModuleClosed(placement, false);
            listener.afterModuleClosed();
        });
    }
}
