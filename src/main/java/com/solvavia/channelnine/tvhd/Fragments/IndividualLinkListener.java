/*
 * Handles the individual link response: it parses the body into an IndividualLinkResponse stored
 * on the fragment and then calls openIndividualLink with the id, title and link captured when the
 * listener was built.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavia.channelnine.tvhd.IndividualLinkData.IndividualLinkResponse;

class IndividualLinkListener implements Response.Listener<String> {
    final ChannelsFragment fragment;
    /**
     * These values are fixed for the one request this listener belongs to and are passed on
     * unchanged.
     */
    final String id;
    final String title;
    final String link;


    IndividualLinkListener(ChannelsFragment fragment, String id, String title, String link) {
        this.fragment = fragment;
        this.id = id;
        this.title = title;
        this.link = link;
    }

    @Override
    public void onResponse(String response) {
        Log.d(VolleyLog.TAG, "response Individual Link : " + response);

        Gson gson = new GsonBuilder().create();
        // A parse failure leaves individualLinkData as it was, does not open the link and closes
        // the progress dialog. The catch also covers openIndividualLink.
        try {
            fragment.individualLinkData = gson.fromJson(response, IndividualLinkResponse.class);
            fragment.openIndividualLink(id, title, link);
        } catch (IllegalStateException | com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
            fragment.progressDialog.dismiss();
        }


    }


}
