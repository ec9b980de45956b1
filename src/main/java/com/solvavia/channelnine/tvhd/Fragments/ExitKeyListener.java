/*
 * Turns the back key on AboutFragment's view into an exit confirmation dialog whose two buttons
 * both go to the fragment's exitListener.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

class ExitKeyListener implements View.OnKeyListener {
    final AboutFragment fragment;


    ExitKeyListener(AboutFragment aboutFragment) {

        this.fragment = aboutFragment;

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up event opens the dialog, so one press opens one dialog; returning true
        // consumes the back key, so the normal back action does not run.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage("Are you sure you want to exit?")
                    .setPositiveButton(android.R.string.yes, fragment.exitListener)
                    .setNegativeButton(android.R.string.no, fragment.exitListener)
                    .show();

            return true;
        }
        return false;
    }


}
