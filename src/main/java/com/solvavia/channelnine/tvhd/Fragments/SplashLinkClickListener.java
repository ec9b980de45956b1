/*
 * Opens the splash dialog's link in whatever app handles a view intent for it.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The splash dialog's go button: opens its link. */
class SplashLinkClickListener implements View.OnClickListener {
    final android.support.v4.app.Fragment fragment;
    final String link;

    SplashLinkClickListener(android.support.v4.app.Fragment fragment, String link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        // If no app can view the URI, startActivity throws ActivityNotFoundException.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
