/*
 * Close-button handler for a timed dialog: it dismisses the dialog and removes the pending
 * auto-dismiss runnable from the handler, so the delayed callback does not run after the user has
 * closed the dialog. The runnable must be the same instance that was posted.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final android.support.v4.app.Fragment fragment;
    final AlertDialog dialog;
    final Handler handler;
    final Runnable callback;


    DialogDismissClickListener(android.support.v4.app.Fragment fragment, AlertDialog alertDialog, Handler handler, Runnable runnable) {

        this.fragment = fragment;
        this.dialog = alertDialog;
        this.handler = handler;
        this.callback = runnable;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        handler.removeCallbacks(callback);
    }
}
