/*
 * Handles the channel link response: the JSON body is parsed into a ChannelLinkResponse stored on
 * the fragment, then openChannelLink is called with the id, title and link captured when the
 * listener was built.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavia.channelnine.tvhd.ChannelData.ChannelLinkResponse;

class ChannelLinkListener implements Response.Listener<String> {

    final ChannelsFragment fragment;
    final String id;
    final String title;
    final String link;


    ChannelLinkListener(ChannelsFragment fragment, String id, String title, String link) {

        this.fragment = fragment;
        this.id = id;
        this.title = title;
        this.link = link;

    }

    @Override
    public void onResponse(String response) {

        Log.d(VolleyLog.TAG, "response Channel Link : " + response);
        Gson gson = new GsonBuilder()
                .create();

        // Malformed JSON makes fromJson throw, so openChannelLink is not reached.
        fragment.channelData = gson.fromJson(response, ChannelLinkResponse.class);
        fragment.openChannelLink(id, title, link);

    }


}
