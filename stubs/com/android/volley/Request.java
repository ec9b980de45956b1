// Stand-in for Volley's Request: method, URL, form parameters and error listener of one request.
package com.android.volley;

import java.util.Map;

public abstract class Request<T> {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    final int method;
    final String url;
    final Response.ErrorListener errorListener;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    // Form parameters sent as the POST body.
    protected Map<String, String> getParams() {
        return null;
    }

    protected abstract T parseNetworkResponse(String body);

    protected abstract void deliverResponse(T response);
}
