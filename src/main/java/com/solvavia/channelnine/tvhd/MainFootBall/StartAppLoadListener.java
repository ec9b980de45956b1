/*
 * Handles the first StartApp interstitial load. A received ad is not shown here, and a failed load
 * starts another load through the fragment.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** The first StartApp load: a received ad is ignored; a failed load is tried again. */
class StartAppLoadListener implements AdEventListener {
    final RssFragment fragment;

    StartAppLoadListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveAd(Ad ad) {
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Every failure starts a fresh load, and no count is kept here, so repeated failures keep
        // retrying.
        fragment.loadStartAppAd();
    }
}
