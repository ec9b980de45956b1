/*
 * Shows one category's channels and opens the stream of a tapped channel. onCreateView loads the
 * channel list with a token request and sets up the item click. A click stores the channel and
 * runs the configured interstitial network, and from there afterInterstitialAd requests the link
 * according to the channel's type. openChannelLink, openIndividualLink and showOtherLinks read the
 * stored response fields and start the stream, and openStream closes the progress dialog that each
 * request showed.
 */
package com.solvavia.channelnine.tvhd.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.apptracker.android.track.AppTracker;
import com.google.gson.Gson;
import com.solvavia.channelnine.tvhd.Adapters.ChannelAdapter;
import com.solvavia.channelnine.tvhd.ChannelData.Channel;
import com.solvavia.channelnine.tvhd.ChannelData.ChannelLinkResponse;
import com.solvavia.channelnine.tvhd.IndividualLinkData.IndividualLinkResponse;
import com.solvavia.channelnine.tvhd.MainFootBall.AdvancedWebview;
import com.solvavia.channelnine.tvhd.OtherLinkData.OtherLinkResponse;
import com.solvavia.channelnine.tvhd.R;
import com.solvavia.channelnine.tvhd.SplashAddActivty;
import com.solvavia.channelnine.tvhd.Utility.AdNetworkSettings;
import com.solvavia.channelnine.tvhd.Utility.Constant;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Arrays;
import java.util.List;

/** The channels of one category; a tapped channel goes through the channels interstitial to its stream. */
public class ChannelsFragment extends Fragment {
    /**
     * The host activity, set in onCreateView and used for dialogs, requests and intents.
     */
    Context context;
    ProgressDialog progressDialog;
    ListView channelList;
    ChannelAdapter channelAdapter;
    AdNetworkSettings adSettings;
    /**
     * Read by openChannelLink, openIndividualLink and showOtherLinks, so each one must be filled
     * before its matching call.
     */
    ChannelLinkResponse channelData;
    IndividualLinkResponse individualLinkData;
    OtherLinkResponse otherLinkData;
    DialogInterface.OnClickListener exitListener = new ExitClickListener(this);
    private int position;
    /**
     * The channel tapped last; afterInterstitialAd reads it, so a new tap before the link arrives
     * replaces it.
     */
    private Channel tapped;
    private StartAppAd startAppAd;
    private RequestQueue queue;

    /**
     * The position goes into the arguments bundle, which the framework restores when it re-creates
     * the fragment.
     */
    public static ChannelsFragment newInstance(int position) {
        ChannelsFragment fragment = new ChannelsFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Without arguments, the first category, 0, is used.
        position = getArguments() == null ? 0 : getArguments().getInt("position");
        View root = inflater.inflate(R.layout.fragment_channels, container, false);
        channelList = root.findViewById(R.id.channel_list);
        ((SearchView) root.findViewById(R.id.channel_search)).setOnQueryTextListener(new SearchQueryListener(this));
        adSettings = new AdNetworkSettings(context);
        queue = Volley.newRequestQueue(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.channels_loading));
        progressDialog.show();

        // Example: position 2, whose category id is sports, requests channels/sports.json;
        // position must be a valid index into SplashAddActivty.categories.
        String url = Constant.serverUrl(context, "channels/" + SplashAddActivty.categories.get(position).getId() + ".json");
        queue.add(new FragmentTokenRequest(this, Request.Method.POST, url, response -> {
            // Gson turns the JSON array into a fixed-size list, and the adapter update is posted
            // to the UI thread.
            List<Channel> channels = Arrays.asList(new Gson().fromJson(response, Channel[].class));
            ((android.app.Activity) context).runOnUiThread(new ChannelsUpdateRunnable(this, channels));
        }, new ChannelErrorListener(this)));

        channelList.setOnItemClickListener((parent, view, i, id) -> {
            // Stored first because afterInterstitialAd, reached through the ad callbacks, reads
            // the channel from this field.
            tapped = channelAdapter.getItem(i);
            String network = adSettings.getAdNetwork();
            // AppTracker (Leadbolt): cache, LeadboltCheckRunnable shows it, its close runs afterInterstitialAd
            if (network.equals("leadbolt")) {
                AppTracker.setModuleListener(new InterstitialAdCallback(this));
                AppTracker.loadModuleToCache(context, "inapp");
            } else if (network.equals("startapp")) {
                // A new StartAppAd is made on each tap, and showLoadedAd uses this instance.
                startAppAd = new StartAppAd(context);
                startAppAd.loadAd(new AdLoadListener(this));
            } else {
                // Any other network value skips the ad and requests the link at once.
                afterInterstitialAd();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Constant.currentTab = position;
        // The view needs focus for its key listener to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new ChannelsExitKeyListener(this));
    }

    void showLeadboltAd() {
        AppTracker.loadModule(context, "inapp");
    }

    void showLoadedAd() {
        // The link request starts right after showAd is called, without waiting for the ad to
        // close.
        startAppAd.showAd(new AdEventListener(this));
        afterInterstitialAd();
    }

    /** Asks the server for the tapped channel's link: <type>/<id>.json. */
    void afterInterstitialAd() {
        String id = tapped.getId();
        String title = tapped.getName();
        String type = tapped.getType();
        // Example: type individual and id 7 give individual/7.json.
        String link = Constant.serverUrl(context, type + "/" + id + ".json");
        // Shown here and dismissed in openStream.
        progressDialog.show();
        if (type.equals("channel")) {
            queue.add(new ChannelTokenRequest(this, Request.Method.POST, link, new ChannelLinkListener(this, id, title, link), new ChannelErrorListener(this)));
        } else if (type.equals("individual")) {
            queue.add(new ScheduleTokenRequest(this, Request.Method.POST, link, new IndividualLinkListener(this, id, title, link), new IndividualLinkErrorListener(this)));
        } else {
            // Every type other than channel and individual ends up here, with the other-links
            // listeners.
            queue.add(new ScheduleTokenRequest(this, Request.Method.POST, link, new OtherLinkListener(this), new OtherLinkErrorListener(this)));
        }
    }

    void openChannelLink(String id, String title, String link) {
        openStream(channelData.getLink());
    }

    void openIndividualLink(String id, String title, String link) {
        openStream(individualLinkData.getLink());
    }

    void showOtherLinks() {
        List<OtherLinkResponse.Link> links = otherLinkData.getLinks();
        // Names are listed in the same order as the links, so the tapped index picks the matching
        // link.
        String[] names = new String[links.size()];
        for (int i = 0; i < names.length; i++) names[i] = links.get(i).getName();
        new AlertDialog.Builder(context)
                .setTitle(R.string.channels_pick_link)
                .setItems(names, (dialog, which) -> openStream(links.get(which).getLink()))
                .show();
    }

    private void openStream(String url) {
        // Closes the progress dialog shown for the link request before the web view screen starts.
        progressDialog.dismiss();
        // The stream URL is passed to AdvancedWebview as the url extra.
        getActivity().startActivity(new Intent(context, AdvancedWebview.class).putExtra("url", url));
    }
}
