package com.solvavia.channelnine.tvhd.Fragments;

import android.app.AlertDialog;

/**
 * Closes the splash dialog when its timer fires.
 */
class DismissDialogRunnable implements Runnable{
    final android.support.v4.app.Fragment tabs;
    final AlertDialog dialog;

    DismissDialogRunnable(android.support.v4.app.Fragment tabs, AlertDialog alertDialog) {

        this.tabs = tabs;
        this.dialog = alertDialog;

    }

    @Override
    public void run() {
        // Does nothing if the dialog was already closed, for example by its close button.
        if (dialog.isShowing()) {
            dialog.dismiss();

        }
    }
}
