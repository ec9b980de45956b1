/*
 * Satisfies Facebook's banner listener with empty load and error handlers, so banner failures are
 * dropped without notice.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

/** Banner events are accepted and ignored. */
class FacebookBannerListener implements AdListener {
    final RssFragment fragment;

    FacebookBannerListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, String message) {
    }
}
