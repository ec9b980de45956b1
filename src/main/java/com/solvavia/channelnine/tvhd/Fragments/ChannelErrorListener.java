/*
 * On any Volley error for the channel request, closes the fragment's progress dialog; no retry is
 * made and no message is shown.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChannelErrorListener implements Response.ErrorListener {
    final ChannelsFragment fragment;


    ChannelErrorListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressDialog.dismiss();
    }


}
