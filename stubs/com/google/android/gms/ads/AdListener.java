// Stand-in for AdMob's AdListener.
package com.google.android.gms.ads;

/**
 * AdMob's class also has onAdFailedToLoad, which this one lacks.
 */
public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdOpened() {}

    public void onAdLoaded() {}
}
