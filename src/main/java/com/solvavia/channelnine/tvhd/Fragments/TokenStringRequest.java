/*
 * A Volley string request for BottomTabs that posts Constant.token as the "token" form field;
 * Volley reads getParams while building a POST or PUT body, so the token is taken at send time.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.solvavia.channelnine.tvhd.Utility.Constant;

import java.util.HashMap;
import java.util.Map;

class TokenStringRequest extends StringRequest {
    final BottomTabs tabs;


    TokenStringRequest(BottomTabs tabs, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);

        this.tabs = tabs;

    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Constant.token);
        return params;
    }
}
