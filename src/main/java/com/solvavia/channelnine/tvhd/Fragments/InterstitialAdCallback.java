package com.solvavia.channelnine.tvhd.Fragments;

/**
 * Keeps all AdListener callbacks and also runs afterInterstitialAd when d() fires.
 */
class InterstitialAdCallback extends com.solvavia.channelnine.tvhd.Fragments.AdListener {
    final ChannelsFragment fragment;


    InterstitialAdCallback(ChannelsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void d() {
        fragment.afterInterstitialAd();
    }
}
