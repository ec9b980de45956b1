/*
 * Callback that receives the ad and whether its video download succeeded.
 */
package com.apptracker.android.module;

// Told when a preloaded ad's video download ends
public interface AdLoadListener {
    void onAdLoaded(AdData data, boolean success);
}
