/*
 * Shows the "inapp" module as soon as a module is cached, but only when the interstitial location
 * is set to "leadbolt". The loaded, clicked, closed and failed events do nothing.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

/**
 * Shows the cached "inapp" module when the events interstitial is "leadbolt". Showing uses the
 * cached module up and caches nothing, so this cannot loop. Other events are ignored.
 */
class RssTrackerListener implements com.apptracker.android.listener.AppModuleListener {
    final RssFragment fragment;

    RssTrackerListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModuleCached(String placement) {
        // With no config stored, the location reads "noad", so nothing is shown until a config has
        // set "leadbolt".
        if (fragment.adSettings.getInterstitialNetwork().equals("leadbolt")) {
            fragment.trackInApp();
        }
    }

    @Override
    public void onModuleLoaded(String placement) {
    }

    @Override
    public void onModuleClicked(String placement) {
    }

    @Override
    public void onModuleClosed(String placement, boolean isCached) {
    }

    @Override
    public void onModuleFailed(String placement, String error, boolean isCached) {
    }
}
