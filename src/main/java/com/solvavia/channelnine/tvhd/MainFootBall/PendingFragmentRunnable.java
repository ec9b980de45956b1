/*
 * Builds the page for the currently selected drawer position and swaps it into the content frame.
 * It reads only the static position and tag that NavigationItemListener wrote.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import android.support.v4.app.Fragment;

import com.solvavia.channelnine.tvhd.Fragments.BottomTabs;
import com.solvavia.channelnine.tvhd.R;

/** Puts the selected drawer page into the content frame under currentTag. */
class PendingFragmentRunnable implements Runnable {
    final MainScreen screen;

    PendingFragmentRunnable(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Any position other than 0 gets a new BottomTabs, so position 2 would also open events.
        Fragment fragment = MainScreen.currentPosition == 0 ? screen.createSplashFragment() : new BottomTabs();
        // The tag is what lets a later findFragmentByTag("events") locate this page.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, MainScreen.currentTag).commit();
    }
}
