/*
 * Maps a bottom navigation tap to a screen: each known item sets the action bar title, builds a
 * fresh fragment and hands it to BottomTabs.insertFragment, so no tab instance is reused.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.solvavia.channelnine.tvhd.MainFootBall.RssFragment;
import com.solvavia.channelnine.tvhd.R;

class BottomTabSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final BottomTabs tabs;


    BottomTabSelectListener(BottomTabs tabs) {

        this.tabs = tabs;

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Fragment fragment = null;

        // Returning true marks the item as selected; an unknown id falls through to false and the
        // selection stays as it was.
        switch (menuItem.getItemId()) {
            case R.id.channel_nav:
                tabs.actionBar.setTitle("Channels");
                fragment = new ChannelsFragment();
                tabs.insertFragment(fragment);
                return true;
            case R.id.event_nav:
                tabs.actionBar.setTitle("Events");
                fragment = new RssFragment();
                // The events tab receives the splash values held by BottomTabs plus the feed URL
                // built for feed.xml; the key splasTextDetail is spelled as ChannelPagerFragment
                // reads it, so the spelling must stay as it is.
                Bundle b = new Bundle();
                b.putString("splashHeading", tabs.splashHeading);
                b.putString("splashTime", tabs.splashTime);
                b.putString("splashButtonLink", tabs.splashButtonLink);
                b.putString("splasTextDetail", tabs.splashTextDetail);
                b.putString("splashImageLink", tabs.splashImageLink);
                b.putString("FEED", com.solvavia.channelnine.tvhd.Utility.Constant.serverUrl(tabs.getActivity(), "feed.xml"));
                fragment.setArguments(b);

                tabs.insertFragment(fragment);
                return true;
            case R.id.more_nav:
                tabs.actionBar.setTitle("More");
                fragment = new AboutFragment();
                tabs.insertFragment(fragment);
                return true;
        }


        return false;
    }


}
