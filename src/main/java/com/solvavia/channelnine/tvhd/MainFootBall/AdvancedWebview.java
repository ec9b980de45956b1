/*
 * Opens one web page, whose address comes from the launching intent's "url" extra, in a
 * full-screen AdvancedWebView while an AdMob interstitial is requested in the background. onCreate
 * builds the interstitial and sends its request before inflating the layout. When the ad finishes
 * loading, InterstitialCloseListener calls showInterstitialAd, so the ad appears over the page as
 * soon as it is ready. Lifecycle, activity-result and back-press events are forwarded to the web
 * view.
 */
package com.solvavia.channelnine.tvhd.MainFootBall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solvavia.channelnine.tvhd.R;

import im.delight.android.webview.AdvancedWebView;

public class AdvancedWebview extends AppCompatActivity implements AdvancedWebView.Listener
{
    private AdvancedWebView webView;
    private InterstitialAd interstitialAd;
    private void loadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("android_studio:ad_template").build());
    }
    /**
     * The listener is attached before loadAdRequest runs, so a load that completes at any time
     * still reaches showInterstitialAd.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_unit));
        interstitialAd.setAdListener(new InterstitialCloseListener(this));
        return interstitialAd;
    }

    /**
     * Shows the interstitial only when it exists and isLoaded() reports true; otherwise it does nothing,
     * so any ad callback can call it.
     */
    final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = createInterstitialAd();
        loadAdRequest();
        // requestFeature must come before setContentView or Android throws; the action bar is
        // requested here and then hidden straight away.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_advanced_webview);
        webView = findViewById(R.id.webview);
        webView.setListener(this, this);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onPause() {
        // The view is paused and destroyed before super but resumed after super, so it runs only
        // while the activity is fully resumed.
        this.webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only when onBackPressed() returns true; otherwise the press is
        // consumed here.
        if (!this.webView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Each page start installs a fresh InterstitialCloseListener on the same ad. This does not
        // request a new ad, because loadAdRequest runs only from onCreate.
        interstitialAd.setAdListener(new InterstitialCloseListener(this));
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }
}
