/*
 * Maps a drawer tap to a page: the events item selects position 1 with tag "events", and every
 * other item selects position 0 with tag "home". It then asks the screen to show that page.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.solvavia.channelnine.tvhd.R;

/** Drawer taps: home (position 0) or events (position 1). */
class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainScreen screen;

    NavigationItemListener(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean events = item.getItemId() == R.id.nav_events;
        // Position and tag are static fields on MainScreen, so they must both be set before
        // showFragment reads them.
        MainScreen.currentPosition = events ? 1 : 0;
        MainScreen.currentTag = events ? "events" : "home";
        screen.showFragment();
        // Returning true marks the item as handled.
        return true;
    }
}
