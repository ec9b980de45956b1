/*
 * Shows the interstitial as soon as it loads; all other events keep AdListener's empty defaults.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import com.google.android.gms.ads.AdListener;

/** Shows the AdMob interstitial as soon as it has loaded. */
class AdmobShowListener extends AdListener {
    final RssFragment fragment;

    AdmobShowListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.showAdmobInterstitial();
    }
}
