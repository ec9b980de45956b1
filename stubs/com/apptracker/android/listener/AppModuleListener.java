// Stand-in for AppTracker's AppModuleListener.
package com.apptracker.android.listener;

public interface AppModuleListener {
    void onModuleLoaded(String placement);

    // never fired here
    void onModuleClicked(String placement);

    void onModuleCached(String placement);

    void onModuleClosed(String placement, boolean isCached);

    void onModuleFailed(String placement, String error, boolean isCached);

    // called after a shown module closes
    default void afterModuleClosed() {}
}
