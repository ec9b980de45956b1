package com.solvavia.channelnine.tvhd.Fragments;

/**
 * Keeps all AdListener callbacks and also runs afterInterstitialAd when afterModuleClosed() fires.
 */
class InterstitialAdCallback extends AdListener {
    final ChannelsFragment fragment;


    InterstitialAdCallback(ChannelsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void afterModuleClosed() {
        fragment.afterInterstitialAd();
    }
}
