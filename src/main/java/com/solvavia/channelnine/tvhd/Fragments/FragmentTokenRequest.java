/*
 * A Volley string request that adds Constant.token as the form field "token"; Volley calls
 * getParams for POST and PUT bodies, so the token is read when the request is sent.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.solvavia.channelnine.tvhd.Utility.Constant;

import java.util.HashMap;
import java.util.Map;

class FragmentTokenRequest extends StringRequest {
    final ChannelsFragment fragment;


    FragmentTokenRequest(ChannelsFragment fragment, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Constant.token);
        return params;
    }


}
