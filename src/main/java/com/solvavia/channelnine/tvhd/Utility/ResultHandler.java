/*
 * Keeps a reference to the activity it was built with, readable within the package.
 */
package com.solvavia.channelnine.tvhd.Utility;

import android.app.Activity;

/** Holds the activity that created it. */
public class ResultHandler {
    final Activity activity;

    public ResultHandler(Activity activity) {
        this.activity = activity;
    }
}
