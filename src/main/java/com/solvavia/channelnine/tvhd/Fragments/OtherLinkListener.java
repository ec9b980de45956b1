/*
 * Handles the other links response: the body is parsed into an OtherLinkResponse stored on the
 * fragment, and showOtherLinks then displays it.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavia.channelnine.tvhd.OtherLinkData.OtherLinkResponse;

class OtherLinkListener implements Response.Listener<String> {
    final ChannelsFragment fragment;


    OtherLinkListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onResponse(String response) {

        Log.d(VolleyLog.TAG, "response Other Link : " + response);
        // The dialog is closed before parsing, so it is gone even if fromJson throws on malformed
        // JSON.
        fragment.progressDialog.dismiss();
        Gson gson = new GsonBuilder()
                .create();

        fragment.otherLinkData = gson.fromJson(response, OtherLinkResponse.class);
        fragment.showOtherLinks();


    }


}
