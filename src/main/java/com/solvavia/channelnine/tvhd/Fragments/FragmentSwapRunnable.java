/*
 * Puts a fragment on screen for BottomTabs: run adds it to main_container with fade animations and
 * pushes the transaction onto the back stack, so the back key removes it again.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.solvavia.channelnine.tvhd.R;

class FragmentSwapRunnable implements Runnable {
    final BottomTabs tabs;
    final Fragment fragment;

    FragmentSwapRunnable(BottomTabs tabs, Fragment fragment) {

        this.tabs = tabs;
        this.fragment = fragment;

    }

    @Override
    public void run() {

        FragmentTransaction fragmentTransaction = tabs.requireFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

        // add, unlike replace, keeps earlier fragments in the container beneath the new one;
        // requireFragmentManager throws IllegalStateException if tabs is not attached.
        fragmentTransaction.add(R.id.main_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

}
