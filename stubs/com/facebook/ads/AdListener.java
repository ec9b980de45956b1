// Stand-in for Facebook Audience Network's AdListener. The stand-in never fails, so onError never fires.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    /**
     * Facebook's SDK passes an AdError here, not a String.
     */
    void onError(Ad ad, String message);
}
