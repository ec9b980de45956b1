/*
 * Home screen: sets up the StartApp SDK, a navigation drawer, an image slider and the first
 * content fragment. onCreate turns off StartApp's splash and automatic interstitials and starts a
 * background lookup of the public IP for AdNetworkSettings. It also wires the drawer and builds
 * slides from an optional promo in the launch intent plus SplashAddActivty.splashItems. Navigation
 * state lives in the static currentPosition and currentTag. showFragment reads them to check the
 * drawer item and to decide whether a fragment swap must be posted. Back closes the drawer first,
 * then returns to the home item, then leaves.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.solvavia.channelnine.tvhd.Fragments.ChannelPagerFragment;
import com.solvavia.channelnine.tvhd.R;
import com.solvavia.channelnine.tvhd.SplashAddActivty;
import com.solvavia.channelnine.tvhd.Utility.AdNetworkSettings;
import com.solvavia.channelnine.tvhd.Utility.ResultHandler;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class MainScreen extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener
{
    /**
     * Static, so the selected drawer index outlives a recreated activity and is shared by every
     * instance. 0 is home, and the value must be a valid menu index for selectMenuItem.
     */
    public static int currentPosition;
    /**
     * Tag paired with currentPosition; showFragment posts nothing when a fragment with this tag is
     * already attached.
     */
    public static String currentTag = "home";
    ResultHandler resultHandler;
    private AdNetworkSettings adSettings;
    private DrawerLayout drawerLayout;
    private Handler handler;
    private SliderLayout sliderLayout;
    private String[] drawerTitles;
    private boolean backToHome = true;
    private NavigationView navigationView;
    private Toolbar toolbar;

    // Fetches the public IP address and passes it to the ad settings.
    public class FetchIpAddressTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... aVoid) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL("http://checkip.amazonaws.com/").openConnection();
                connection.setRequestProperty("User-Agent", "Android-device");
                // Each timeout is 15000 ms, so a stalled connect or read ends after about 15 s in
                // the catch below.
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(15000);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Content-type", "application/json");
                connection.connect();
                StringBuilder sb = new StringBuilder();
                // A status other than 200 skips reading and returns an empty string. An exception
                // anywhere returns null instead, so saveIpAddress can receive either.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader r = new BufferedReader(new InputStreamReader(new BufferedInputStream(connection.getInputStream())));
                    while ((line = r.readLine()) != null) {
                        sb.append(line);
                    }
                }
                connection.disconnect();
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String ipAddress) {
            adSettings.saveIpAddress(ipAddress);
        }
    }

    /**
     * Returns null for any position but 0. Both branches build a ChannelPagerFragment. Only when
     * the intent's "splashTime" is non-empty are the five splash extras copied into its arguments
     * under the same keys; otherwise the arguments bundle is empty.
     */
    final Fragment createSplashFragment() {
        if (currentPosition != 0) {
            return null;
        }
        Bundle bundle = new Bundle();
        if (getIntent().getStringExtra("splashTime") == null || getIntent().getStringExtra("splashTime").equals("")) {
            Fragment splashFragment = new ChannelPagerFragment();
            splashFragment.setArguments(bundle);
            return splashFragment;
        }
        bundle.putString("splashHeading", getIntent().getStringExtra("splashHeading"));
        bundle.putString("splashTime", getIntent().getStringExtra("splashTime"));
        bundle.putString("splashButtonLink", getIntent().getStringExtra("splashButtonLink"));
        bundle.putString("splasTextDetail", getIntent().getStringExtra("splasTextDetail"));
        bundle.putString("splashImageLink", getIntent().getStringExtra("splashImageLink"));
        Fragment splashFragment = new ChannelPagerFragment();
        splashFragment.setArguments(bundle);
        return splashFragment;
    }

    /**
     * The drawer item is checked and the drawer closed on every call. When a fragment tagged
     * currentTag is already attached, nothing else happens. Otherwise a PendingFragmentRunnable
     * for this activity is posted to the handler, so it runs on a later main-loop pass, and the
     * options menu is rebuilt.
     */
    final void showFragment() {
        selectMenuItem();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTag);
        if (fragment != null) {
            drawerLayout.closeDrawers();
            return;
        }
        handler.post(new PendingFragmentRunnable(this));
        drawerLayout.closeDrawers();
        invalidateOptionsMenu();
    }

    private void selectMenuItem() {
        navigationView.getMenu().getItem(currentPosition).setChecked(true);
    }

    private void setupDrawer() {
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        ActionBarDrawerToggle actionBarToggle = new MainDrawerToggle(this, this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout.setDrawerListener(actionBarToggle);
        // Calling syncState after registering makes the toolbar's drawer icon match the drawer's
        // current open or closed state.
        actionBarToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, back only closes it and nothing else runs.
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawers();
            return;
        }
        // The double negation means backToHome is true and currentPosition is not 0. Then back
        // resets to home (position 0, tag "home") and shows it instead of leaving. From home, or
        // with backToHome false, the activity handles back normally.
        if (!(!this.backToHome || currentPosition == 0)) {
            currentPosition = 0;
            currentTag = "home";
            showFragment();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        resultHandler = new ResultHandler(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        // StartApp is initialised before any other StartApp call here; splash and automatic
        // interstitials are then switched off.
        StartAppSDK.init(this, getResources().getString(R.string.startapp_app_id), true);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        toolbar = findViewById(R.id.toolbar);
        sliderLayout = findViewById(R.id.slider);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        adSettings = new AdNetworkSettings(this);
        // adSettings is built first because onPostExecute writes into it; handler is created
        // below, before showFragment posts to it.
        new FetchIpAddressTask().execute();
        handler = new Handler();
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        drawerTitles = getResources().getStringArray(R.array.drawer_titles);
        setupDrawer();
        // Slides are keyed by heading, so items with equal headings collapse into one slide that
        // keeps the later image link. Slide order follows the HashMap, not the list.
        HashMap<String, String> url_maps = new HashMap<>();
        // The promo slide is keyed by its heading, with the image link as value.
        if (!(getIntent().getStringExtra("splashTime") == null || getIntent().getStringExtra("splashTime").equals(""))) {
            url_maps.put(getIntent().getStringExtra("splashHeading"), getIntent().getStringExtra("splashImageLink"));
        }
        for (int i = 0; i < SplashAddActivty.splashItems.size(); i++) {
            url_maps.put(SplashAddActivty.splashItems.get(i).getHeading(), SplashAddActivty.splashItems.get(i).getImageLink());
        }
        for (String name : url_maps.keySet()) {
            BaseSliderView textSliderView = new TextSliderView(this);
            textSliderView.description(name);
            textSliderView.image(url_maps.get(name));
            textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            textSliderView.setOnSliderClickListener(this);
            // Each slide's bundle carries its heading under "extra", so a click handler can tell
            // slides apart.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", name);
            sliderLayout.addSlider(textSliderView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
        sliderLayout.addOnPageChangeListener(this);
        // Only a fresh start resets navigation to home and shows it. After recreation, the static
        // position and tag are kept and no fragment is posted here.
        if (savedInstanceState == null) {
            currentPosition = 0;
            currentTag = "home";
            showFragment();
        }
    }

    @Override
    public void onStop() {
        // Stops the 4000 ms auto-advance set in onCreate while the activity is hidden.
        sliderLayout.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onPageSelected(int position){

    }

    @Override
    public void onPageScrollStateChanged(int state){

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels){

    }

    @Override
    public void onSliderClick(BaseSliderView slider){

    }
}
