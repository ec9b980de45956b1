/*
 * Opens an exit confirmation dialog when the back key is released on the channels view.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

/**
 * Back-press exit confirmation for ChannelsFragment, using its context and exitListener.
 */
class ChannelsExitKeyListener implements View.OnKeyListener {
    /**
     * Its context and exitListener must be set before a key arrives.
     */
    final ChannelsFragment fragment;

    ChannelsExitKeyListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so one press opens one dialog and not two.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Both buttons go to the same exitListener, which receives the pressed button in its
            // which argument.
            new AlertDialog.Builder(fragment.context)
                    .setMessage("Are you sure you want to exit?")
                    .setPositiveButton(android.R.string.yes, fragment.exitListener)
                    .setNegativeButton(android.R.string.no, fragment.exitListener)
                    .show();

            // Consuming the key stops the default back handling.
            return true;
        }
        // Other keys, and the ACTION_DOWN of the back key, go on to default handling.
        return false;
    }


}
