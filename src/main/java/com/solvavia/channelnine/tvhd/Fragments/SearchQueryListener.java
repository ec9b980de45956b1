/*
 * Handles search submission for ChannelsFragment by logging the query; returning true marks the
 * submit as handled, so SearchView takes no default action.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.support.v7.widget.SearchView;
import android.util.Log;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final ChannelsFragment fragment;


    SearchQueryListener(ChannelsFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.i("onQueryTextSubmit", query);

        return true;
    }
}
