/*
 * Receives display callbacks from the StartApp SDK on behalf of a ChannelsFragment; every callback
 * body is empty, so shown, hidden, clicked or failed ads cause no action.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import com.startapp.android.publish.adsCommon.Ad;

class AdEventListener implements com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener {
    final ChannelsFragment fragment;

    AdEventListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }


}
