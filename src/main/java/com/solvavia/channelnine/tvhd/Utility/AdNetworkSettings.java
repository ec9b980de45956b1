/*
 * Stores the ad network chosen for each of seven locations as strings in the "ad_settings"
 * preferences file, so every instance and every later run sees the same values. Each setter writes
 * one key. Three getters read locations 1 to 3 and fall back to "noad".
 */
package com.solvavia.channelnine.tvhd.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The seven ad locations from the config, kept in preferences across screens and runs. Before any
 * config arrives every location is "noad".
 */
public class AdNetworkSettings {
    /**
     * Returned for any location never set, so callers can compare without a null check.
     */
    private static final String NONE = "noad";
    private final SharedPreferences preferences;

    public AdNetworkSettings(Context context) {
        // Every instance opens the same private file, so an instance created on one screen sees
        // the values set on another.
        preferences = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after a setter sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Only locations 1, 2 and 3 have getters here, mapped to channels, banner and interstitial.
     * Locations 4 to 7 are stored but not read in this class.
     */
    public void setLocation1(String value) { put("location1", value); }
    public void setLocation2(String value) { put("location2", value); }
    public void setLocation3(String value) { put("location3", value); }
    public void setLocation4(String value) { put("location4", value); }
    public void setLocation5(String value) { put("location5", value); }
    public void setLocation6(String value) { put("location6", value); }
    public void setLocation7(String value) { put("location7", value); }

    /** The channels location. */
    public String getAdNetwork() { return preferences.getString("location1", NONE); }

    /** The events location: its banner. */
    public String getBannerNetwork() { return preferences.getString("location2", NONE); }

    /** The on-events location: its interstitial. */
    public String getInterstitialNetwork() { return preferences.getString("location3", NONE); }

    /**
     * Stored under its own key, outside the location keys.
     */
    public void saveIpAddress(String ipAddress) { put("ip_address", ipAddress); }
}
