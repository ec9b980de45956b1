package com.solvavia.channelnine.tvhd.MainFootBall;

/**
 * Shows the cached "inapp" module when the events interstitial is "leadbolt". Showing uses the
 * cached module up and caches nothing, so this cannot loop. Other events are ignored.
 */
class RssTrackerListener implements b.b.a.b.c_2 {
    final RssFragment fragment;

    RssTrackerListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(String placement) {
        if (fragment.adSettings.getInterstitialNetwork().equals("leadbolt")) {
            fragment.trackInApp();
        }
    }

    @Override
    public void a(String placement) {
    }

    @Override
    public void b(String placement) {
    }

    @Override
    public void a(String placement, boolean isCached) {
    }

    @Override
    public void a(String placement, String error, boolean isCached) {
    }
}
