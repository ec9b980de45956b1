/*
 * An AdListener that overrides nothing, so every AdMob interstitial event falls through to the
 * library's empty defaults.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import com.google.android.gms.ads.AdListener;

/** The interstitial's first listener: every event is ignored (AdmobShowListener replaces it for "admob"). */
class AdmobInterstitialListener extends AdListener {
    final RssFragment fragment;

    AdmobInterstitialListener(RssFragment fragment) {
        this.fragment = fragment;
    }
}
