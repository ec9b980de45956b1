/*
 * Checks that AdNetworkSettings reports "noad" for all three networks before anything is set. It
 * also checks that setLocation1, 2 and 3 set the ad, banner and interstitial networks in that
 * order.
 */
package com.solvavia.channelnine.tvhd.Utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkSettingsTest {
    @Test
    public void locationsDefaultToNoAdAndAreKept() {
        Context context = RuntimeEnvironment.getApplication();
        AdNetworkSettings settings = new AdNetworkSettings(context);
        assertEquals("noad", settings.getAdNetwork());
        assertEquals("noad", settings.getBannerNetwork());
        assertEquals("noad", settings.getInterstitialNetwork());
        settings.setLocation1("admob");
        settings.setLocation2("facebook");
        settings.setLocation3("startapp");
        // A new instance on the same context must see the values, so they are not held only in the
        // first object's fields.
        AdNetworkSettings later = new AdNetworkSettings(context);
        assertEquals("admob", later.getAdNetwork());
        assertEquals("facebook", later.getBannerNetwork());
        assertEquals("startapp", later.getInterstitialNetwork());
    }
}
