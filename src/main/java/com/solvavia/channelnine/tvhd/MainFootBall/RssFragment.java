/*
 * Shows match results from an RSS feed in a pull-to-refresh list, plus three tiles that open the
 * first three feed links. It also shows a banner and an interstitial from whichever ad network
 * AdNetworkSettings names. onCreate reads the feed address from the "FEED" argument. onCreateView
 * binds views through ButterKnife, creates the ad objects, applies the network choice, wires the
 * list and tiles, and starts the first load. loadFeed turns the spinner on and hands the Retrofit
 * call to FeedCallback; startRefreshing, stopRefreshing and showItems are public, so the spinner
 * and list can be updated from outside. Item and tile clicks open AdvancedWebview with the chosen
 * link.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.solvavia.channelnine.tvhd.MainCategoryData.MainCategory;
import com.solvavia.channelnine.tvhd.R;
import com.solvavia.channelnine.tvhd.Utility.AdNetworkSettings;
import com.solvavia.channelnine.tvhd.Utility.Constant;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.List;

import me.toptas.rssconverter.RssConverterFactory;
import me.toptas.rssconverter.RssItem;
import retrofit2.Retrofit;

public class RssFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RssItemsAdapter.OnItemClickListener, View.OnClickListener
{
    private AdView admobBanner;
    private InterstitialAd admobInterstitial;
    private LinearLayout admobContainer;
    AdNetworkSettings adSettings;
    private RssItemsAdapter adapter;
    Context context;
    private String feedUrl;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    private com.facebook.ads.AdView facebookBanner;
    private LinearLayout facebookContainer;
    /**
     * Never assigned in this class; showItems passes it to the adapter, and the tiles treat null
     * as no link.
     */
    List<RssItem> items;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwRefresh;
    private LinearLayout startAppContainer;
    /**
     * Built in create-view, once getActivity() is the host activity.
     */
    StartAppAd startAppAd;
    /**
     * Built once with the fragment, so the same listener object is registered for each new
     * session.
     */
    private AppModuleListener appTrackerListener = new RssTrackerListener(this);

    TextView first_tv, middle_tv, last_tv;
    RelativeLayout today_rl, tommorow_rl, yesterday_rl;
    LinearLayout live_score_rl, live_tv_rl;

    /**
     * Destroys any existing module before caching the "inapp" module again, so each view creation
     * starts from a fresh cache.
     */
    private void startTracking() {
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(getActivity(), "inapp");
    }

    /**
     * Picks one path by name, checked in order. "admob" puts AdmobShowListener on the interstitial
     * already requested, "startapp" shows a StartApp ad at once, and "leadbolt" calls trackInApp.
     * The fourth branch reads getAdNetwork() and compares it with the facebook_network string, so
     * it is reached only after the first three names fail. "noad" and unknown names do nothing.
     */
    private void loadAdsForNetwork() {
        if (adSettings.getInterstitialNetwork().equals("admob")) {
            admobInterstitial.setAdListener(new AdmobShowListener(this));
        } else if (adSettings.getInterstitialNetwork().equals("startapp")) {
            StartAppAd.showAd(getActivity());
        } else if (adSettings.getInterstitialNetwork().equals("leadbolt")) {
            trackInApp();
        } else if (adSettings.getAdNetwork().equals(context.getResources().getString(R.string.facebook_network))) {
            showFacebookInterstitial();
        } else if (adSettings.getInterstitialNetwork().equals("noad")) {

        }
    }

    /**
     * startRefreshing runs before the request is queued. feedUrl is null unless onCreate has
     * already read the "FEED" argument.
     */
    private void loadFeed() {
        // A new Retrofit instance with the RSS converter is built on every call.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://github.com")
                .addConverterFactory(RssConverterFactory.create());

        final Retrofit retrofit = builder.build();
        // enqueue returns at once and runs the request in the background, so the spinner set here
        // stays on until something calls stopRefreshing.
        startRefreshing();
        retrofit.create(RssService.class)
                .getRss(feedUrl)
                .enqueue(new FeedCallback(this));
    }

    private void loadAdmobRequest() {
        admobInterstitial.loadAd(new AdRequest.Builder().addTestDevice("android_studio:ad_template").build());
    }

    /**
     * Requests another StartApp ad only when "startapp" is the interstitial network, with
     * StartAppReloadListener receiving the result.
     */
    final void loadStartAppAd() {
        if (adSettings.getInterstitialNetwork().equals("startapp")) {
            startAppAd.loadAd(new StartAppReloadListener(this));
        }
    }

    private InterstitialAd createAdmobInterstitial() {
        InterstitialAd interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_unit));
        // Installed at creation; loadAdsForNetwork later replaces it with AdmobShowListener when
        // the interstitial network is "admob".
        interstitialAd.setAdListener(new AdmobInterstitialListener(this));
        return interstitialAd;
    }

    /**
     * Attaches FacebookInterstitialListener and starts a load; nothing in this method calls show.
     */
    private void showFacebookInterstitial() {
        facebookInterstitial.setAdListener(new FacebookInterstitialListener(this));
        facebookInterstitial.loadAd();
    }

    final void showAdmobInterstitial() {
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }

    final void trackInApp() {
        AppTracker.loadModule(getActivity(), "inapp");
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only if it exists. admobBanner is set only when configureAdViews
        // chose "admob", which is also why onPause and onResume check it.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (admobBanner != null) {
            admobBanner.pause();
        }
        super.onPause();
    }

    /**
     * Mirrors onPause(): the ad view call comes after super here and before super there.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (admobBanner != null) {
            admobBanner.resume();
        }
    }

    public void stopRefreshing() {
        mSwRefresh.setRefreshing(false);
    }

    /**
     * Copies items into the adapter and redraws every row, then makes the list visible if the
     * layout had hidden it. items must be non-null when this runs.
     */
    public void showItems() {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        if (mRecyclerView.getVisibility() != View.VISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void startRefreshing() {
        mSwRefresh.setRefreshing(true);
    }

    @Override
    public void onItemClick(RssItem item) {
        // The link travels as the "url" extra, the key AdvancedWebview reads.
        Intent intent = new Intent(getActivity(), AdvancedWebview.class);
        intent.putExtra("url", item.getLink());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Tiles map to fixed positions: yesterday to item 0, today to 1 and tomorrow to 2. Each
        // checks the list size and a non-null link first. With two items, for example, the
        // tomorrow tile fails size() > 2 and shows "No link available".
        switch (view.getId()) {
            case R.id.yesterday_rl:

                if (items != null && items.size() > 0 && items.get(0).getLink() != null){
                    Intent intent1 = new Intent(getActivity(), AdvancedWebview.class);
                    intent1.putExtra("url", items.get(0).getLink());
                    startActivity(intent1);
                }else {
                    Constant.showMessage(getActivity(), "No link available");
                }
                break;
            case R.id.today_rl:

                if (items != null && items.size() > 1 && items.get(1).getLink() != null){
                    Intent intent2 = new Intent(getActivity(), AdvancedWebview.class);
                    intent2.putExtra("url", items.get(1).getLink());
                    startActivity(intent2);
                }else {
                    Constant.showMessage(getActivity(), "No link available");
                }
                break;
            case R.id.tommorow_rl:

                if (items != null && items.size() > 2 && items.get(2).getLink() != null){
                    Intent intent3 = new Intent(getActivity(), AdvancedWebview.class);
                    intent3.putExtra("url", items.get(2).getLink());
                    startActivity(intent3);
                }else {
                    Constant.showMessage(getActivity(), "No link available");
                }
                break;
            case R.id.live_score_rl:

                loadFeed();
                break;
            case R.id.live_tv_rl:

                Intent goLiveTv = new Intent(getActivity(), MainCategory.class);
                startActivity(goLiveTv);
                break;
        }
    }

    private void setupFacebookBanner(View v) {
        // The banner made in onCreateView is added to its container before its listener is set and
        // the load starts.
        facebookContainer.addView(facebookBanner);

        facebookBanner.setAdListener(new FacebookBannerListener(this));

        facebookBanner.loadAd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_rss, container, false);
        // Must run before any bound field below is used; it fills them through
        // RssFragment_ViewBinding.
        ButterKnife.bind(this, layout);

        admobContainer = layout.findViewById(R.id.admob_container);
        facebookContainer = layout.findViewById(R.id.facebook_container);
        // context stays null until this line, and configureAdViews and loadAdsForNetwork read it
        // later in this method.
        context = getContext();
        facebookBanner = new com.facebook.ads.AdView(context, context.getResources().getString(R.string.facebook_banner_placement), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.facebook_interstitial_placement));
        startAppContainer = layout.findViewById(R.id.startapp_container);
        startAppAd = new StartAppAd(getActivity());
        // A StartApp ad is requested here whatever network is configured.
        startAppAd.loadAd(new StartAppLoadListener(this));
        adSettings = new AdNetworkSettings(getActivity());
        // The AdMob interstitial is created and requested before loadAdsForNetwork, so its "admob"
        // branch finds the request already sent.
        admobInterstitial = createAdmobInterstitial();
        loadAdmobRequest();
        // Session setup runs only on a fresh create; startTracking below still runs on every view
        // creation.
        if (savedInstanceState == null) {
            AppTracker.setModuleListener(appTrackerListener);
            AppTracker.startSession(getActivity(), getResources().getString(R.string.apptracker_app_key));
        }
        startTracking();
        loadAdsForNetwork();
        configureAdViews(layout);
        // Adapter, listeners and click hooks are in place before loadFeed, so a result arriving
        // later has a list to fill.
        adapter = new RssItemsAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSwRefresh.setOnRefreshListener(this);

        yesterday_rl.setOnClickListener(this);
        today_rl.setOnClickListener(this);
        tommorow_rl.setOnClickListener(this);
        live_score_rl.setOnClickListener(this);
        live_tv_rl.setOnClickListener(this);

        loadFeed();

        return layout;
    }

    @Override
    public void onRefresh() {
        loadFeed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must exist and hold "FEED"; if getArguments() returns null, this line throws.
        feedUrl = getArguments().getString("FEED");
    }

    public void loadAdmobBanner(View layout) {
        // The AdView is found in the whole layout, not inside admobContainer. bringToFront raises
        // it above its siblings, and unlike the interstitial's request, this request carries no
        // test device.
        admobBanner = layout.findViewById(R.id.adView);
        admobBanner.bringToFront();
        admobBanner.loadAd(new AdRequest.Builder().build());
    }

    private void configureAdViews(View layout) {
        // At most one container is made visible. "leadbolt" and "noad" hide all three, and any
        // other name leaves the layout's own visibility unchanged.
        if (adSettings.getBannerNetwork().equals("admob")) {
            startAppContainer.setVisibility(View.GONE);
            admobContainer.setVisibility(View.VISIBLE);
            facebookContainer.setVisibility(View.GONE);
            loadAdmobBanner(layout);
        } else if (adSettings.getBannerNetwork().equals("startapp")) {
            startAppContainer.setVisibility(View.VISIBLE);
            admobContainer.setVisibility(View.GONE);
            facebookContainer.setVisibility(View.GONE);
            ((Banner) layout.findViewById(R.id.startapp_banner)).showBanner();
        } else if (adSettings.getBannerNetwork().equals("leadbolt")) {
            startAppContainer.setVisibility(View.GONE);
            admobContainer.setVisibility(View.GONE);
            facebookContainer.setVisibility(View.GONE);
        } else if (adSettings.getBannerNetwork().equals(context.getResources().getString(R.string.facebook_network))) {
            startAppContainer.setVisibility(View.GONE);
            admobContainer.setVisibility(View.GONE);
            facebookContainer.setVisibility(View.VISIBLE);
            setupFacebookBanner(layout);
        } else if (adSettings.getBannerNetwork().equals("noad")) {
            startAppContainer.setVisibility(View.GONE);
            admobContainer.setVisibility(View.GONE);
            facebookContainer.setVisibility(View.GONE);
        }
    }
}
