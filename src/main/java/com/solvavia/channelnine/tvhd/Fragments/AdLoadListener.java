/*
 * Reacts to StartApp ad loads: a received ad makes the fragment call showLoadedAd, and a failed
 * load is ignored.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import com.startapp.android.publish.adsCommon.Ad;

class AdLoadListener implements com.startapp.android.publish.adsCommon.adListeners.AdEventListener {
    final ChannelsFragment fragment;


    AdLoadListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onReceiveAd(Ad ad) {

        fragment.showLoadedAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }


}
