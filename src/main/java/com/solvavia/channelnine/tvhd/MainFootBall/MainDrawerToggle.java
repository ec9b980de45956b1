/*
 * Connects the drawer toggle to the toolbar by passing the activity, drawer, toolbar and open and
 * close strings to ActionBarDrawerToggle.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

/** The toolbar's drawer toggle of the main screen. */
class MainDrawerToggle extends ActionBarDrawerToggle {
    MainDrawerToggle(MainScreen screen, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
    }
}
