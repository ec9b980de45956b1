// Stand-in for Volley's VolleyLog: only its log tag.
package com.android.volley;

public class VolleyLog {
    public static String TAG = "Volley";
}
