/*
 * Holds process-wide statics shared across screens, plus two helpers: a short Toast and a server
 * URL built from a string resource.
 */
package com.solvavia.channelnine.tvhd.Utility;

import android.content.Context;
import android.widget.Toast;

import com.solvavia.channelnine.tvhd.R;

/**
 * Values shared by the screens: the server's token, the last category tab, and short messages.
 */
public class Constant {
    /** Set from the server's app data; sent with every token request. */
    public static String token = "";
    /** The category tab that the pager opens on: the last one shown. */
    public static int currentTab;

    /**
     * Uses LENGTH_SHORT, and the caller's context decides where the toast belongs.
     */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The server's address from the server_url setting, with the given path. */
    public static String serverUrl(Context context, String path) {
        // Plain concatenation, so no separator is added: the server_url resource must end in one
        // for the path to join cleanly.
        return context.getString(R.string.server_url) + path;
    }
}
