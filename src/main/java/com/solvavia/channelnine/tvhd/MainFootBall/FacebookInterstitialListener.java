/*
 * Shows the Facebook interstitial the moment it loads and does nothing on error, display or
 * dismissal.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/** Shows the Facebook interstitial once loaded; the other events are ignored. */
class FacebookInterstitialListener implements InterstitialAdListener {
    final RssFragment fragment;

    FacebookInterstitialListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // fragment.facebookInterstitial must already be assigned, because it is read when loading
        // finishes.
        fragment.facebookInterstitial.show();
    }

    @Override
    public void onError(Ad ad, String message) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
