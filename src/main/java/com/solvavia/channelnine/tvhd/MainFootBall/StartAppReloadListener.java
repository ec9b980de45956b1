/*
 * Handles a StartApp reload by showing the ad the moment it arrives. A failed reload does nothing.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** The reloaded StartApp ad is shown as soon as it arrives; a failure is ignored. */
class StartAppReloadListener implements AdEventListener {
    final RssFragment fragment;

    StartAppReloadListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The ad is shown on whichever activity hosts the fragment at the moment the ad is
        // delivered.
        StartAppAd.showAd(fragment.getActivity());
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
    }
}
