/*
 * Passes the interstitial's load-complete event to the owning AdvancedWebview, which then shows
 * the ad.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener
{
    final AdvancedWebview webView;

    InterstitialCloseListener(AdvancedWebview webView) {
        this.webView = webView;
    }

    @Override
    public void onAdLoaded() {
        webView.showInterstitialAd();
    }
}
