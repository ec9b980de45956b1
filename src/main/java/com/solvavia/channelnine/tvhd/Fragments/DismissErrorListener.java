/*
 * On a Volley error for a BottomTabs request, closes its progress dialog; no retry and no message
 * follow.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DismissErrorListener implements Response.ErrorListener{
    final BottomTabs tabs;


    DismissErrorListener(BottomTabs tabs) {

        this.tabs = tabs;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        tabs.progressDialog.dismiss();
    }



}
