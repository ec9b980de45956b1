/*
 * On a failed individual link request, closes the fragment's progress dialog; no link opens and no
 * message is shown.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IndividualLinkErrorListener implements Response.ErrorListener {
    final ChannelsFragment fragment;


    IndividualLinkErrorListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressDialog.dismiss();

    }


}
