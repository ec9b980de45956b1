/*
 * Parses the app configuration response for BottomTabs: it stores the splash fields and seven ad
 * location values on the tabs object, shows the splash dialog and then inserts an RssFragment
 * carrying the splash values and the feed URL. The progress dialog is closed first, so it goes
 * away even when parsing fails.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.android.volley.Response;
import com.solvavia.channelnine.tvhd.MainFootBall.RssFragment;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigResponseListener implements Response.Listener<String> {
    final BottomTabs tabs;


    ConfigResponseListener(BottomTabs tabs) {

        this.tabs = tabs;

    }

    @Override
    public void onResponse(String response) {

        tabs.progressDialog.dismiss();
        Log.e("ads_location", "response info : "+response);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // splashinfo is either the text missing or an object; when it is missing, the splash
            // fields on tabs keep their earlier values.
            if (jsonObject.getString("splashinfo").equals("missing")) {
                jsonObject.getString("splashinfo");
            }else {
                JSONObject jsonObject1;
                jsonObject1 = jsonObject.getJSONObject("splashinfo");
                tabs.splashId = jsonObject1.getString("splashid");
                tabs.splashTime = jsonObject1.getString("splashtime");
                tabs.splashHeading = jsonObject1.getString("splashtextheading");
                tabs.splashTextDetail = jsonObject1.getString("splashtextdetail");
                tabs.splashImageLink = jsonObject1.getString("splashimagelink");
                tabs.splashButtonLink = jsonObject1.getString("splashbuttonlink");
            }

            // Each of location1 to location7 must be present; a missing key throws JSONException,
            // which skips the splash dialog and the fragment insert below.
            JSONObject adsJson = jsonObject.getJSONObject("adlocations");
            String channels = adsJson.getString("location1");
            String events = adsJson.getString("location2");
            String onEvents = adsJson.getString("location3");
            String onChannels = adsJson.getString("location4");
            String videoBack = adsJson.getString("location5");
            String onVideo = adsJson.getString("location6");
            String internal = adsJson.getString("location7");

            tabs.adLocations.setLocation1(channels);
            tabs.adLocations.setLocation2(events);
            tabs.adLocations.setLocation3(onEvents);
            tabs.adLocations.setLocation4(onChannels);
            tabs.adLocations.setLocation5(videoBack);
            tabs.adLocations.setLocation6(onVideo);
            tabs.adLocations.setLocation7(internal);

            // The splash dialog is shown even when splashinfo was missing, using whatever splash
            // values tabs already holds.
            tabs.showSplashDialog(tabs.splashTime, tabs.splashHeading, tabs.splashButtonLink, tabs.splashTextDetail, tabs.splashImageLink);

            Fragment fragment = new RssFragment();
            Bundle b = new Bundle();
            b.putString("splashHeading", tabs.splashHeading);
            b.putString("splashTime", tabs.splashTime);
            b.putString("splashButtonLink", tabs.splashButtonLink);
            b.putString("splasTextDetail", tabs.splashTextDetail);
            b.putString("splashImageLink", tabs.splashImageLink);
            // The progress dialog's context is used here to build the feed URL for feed.xml.
            b.putString("FEED", com.solvavia.channelnine.tvhd.Utility.Constant.serverUrl(tabs.progressDialog.getContext(), "feed.xml"));
            fragment.setArguments(b);
            tabs.insertFragment(fragment);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
