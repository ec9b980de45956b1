/*
 * Handles the exit confirmation: the positive button finishes the fragment's activity, while any
 * other button falls through and only the dialog closes.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener{
    final android.support.v4.app.Fragment fragment;


    ExitClickListener(android.support.v4.app.Fragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                fragment.getActivity().finish();
                break;
        }
    }


}
