/*
 * Sets up the events screen: it inflates the tab bar, shows a progress dialog and sends one config
 * request whose listeners are given this fragment. insertFragment and showSplashDialog are what
 * those listeners call. Both do their deferred or timed work on a handler bound to the main
 * thread.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.solvavia.channelnine.tvhd.R;
import com.solvavia.channelnine.tvhd.Utility.AdNetworkSettings;
import com.solvavia.channelnine.tvhd.Utility.Constant;

/**
 * The events half: bottom tabs over main_container. Asks once for the config, whose response
 * stores the ad locations, shows the splash dialog and inserts the events fragment.
 */
public class BottomTabs extends Fragment {
    ProgressDialog progressDialog;
    ActionBar actionBar;
    AdNetworkSettings adLocations;
    String splashId, splashTime, splashHeading, splashTextDetail, splashImageLink, splashButtonLink;
    /**
     * Bound to the main looper, so posted swaps and the splash timeout run on the UI thread,
     * whichever thread posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_tabs, container, false);
        // The host must be an AppCompatActivity, or this cast throws.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        adLocations = new AdNetworkSettings(getActivity());
        ((BottomNavigationView) v.findViewById(R.id.bottom_nav)).setOnNavigationItemSelectedListener(new BottomTabSelectListener(this));
        // Sent when the view is made, not on every onStart: coming back from a web page must not
        // show the splash again or stack another events fragment.
        progressDialog = ProgressDialog.show(getActivity(), null, "Loading...");
        Volley.newRequestQueue(getActivity()).add(new TokenStringRequest(this, Request.Method.POST,
                Constant.serverUrl(getActivity(), "config.json"), new ConfigResponseListener(this), new DismissErrorListener(this)));
        return v;
    }

    /**
     * Posted, so the add runs after the current message. A config that arrives after this
     * fragment has left the screen inserts nothing: main_container went with its view.
     */
    void insertFragment(Fragment fragment) {
        if (getView() != null) {
            handler.post(new FragmentSwapRunnable(this, fragment));
        }
    }

    /** time is in seconds; no time (a config without splash info) or no host shows nothing. */
    void showSplashDialog(String time, String heading, String link, String detail, String imageLink) {
        if (getActivity() == null || time == null || time.isEmpty()) {
            return;
        }
        View v = getLayoutInflater().inflate(R.layout.update_page1, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen).setView(v).create();
        ((TextView) v.findViewById(R.id.update1Textview)).setText(heading);
        ((TextView) v.findViewById(R.id.update1DetailText)).setText(detail);
        View go = v.findViewById(R.id.update1rel1);
        go.setVisibility("http://123".equalsIgnoreCase(link) ? View.GONE : View.VISIBLE);
        go.setOnClickListener(new SplashLinkClickListener(this, link));
        Glide.with(this).load(imageLink).into((ImageView) v.findViewById(R.id.imageView_1));
        dialog.show();
        // One runnable serves both the timer and the close button, and the close button is also
        // given the handler and this runnable.
        Runnable dismiss = new DismissDialogRunnable(this, dialog);
        v.findViewById(R.id.close_splash).setOnClickListener(new DialogDismissClickListener(this, dialog, handler, dismiss));
        // Appending three zeros turns seconds into milliseconds as text: 5 gives 5000. A
        // non-integer such as 2.5 gives 2.5000 and makes parseInt throw, as does any time of
        // 2147484 or more, because its millisecond value no longer fits in an int.
        handler.postDelayed(dismiss, Integer.parseInt(time + "000"));
    }
}
