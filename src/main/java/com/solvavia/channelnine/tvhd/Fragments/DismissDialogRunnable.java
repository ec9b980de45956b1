/*
 * Delayed auto-close for a dialog: run dismisses it only while it is showing, so a dialog the user
 * already closed is left alone.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.app.AlertDialog;

class DismissDialogRunnable implements Runnable{
    final android.support.v4.app.Fragment fragment;
    final AlertDialog dialog;

    DismissDialogRunnable(android.support.v4.app.Fragment fragment, AlertDialog alertDialog) {

        this.fragment = fragment;
        this.dialog = alertDialog;

    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();

        }
    }
}
