/*
 * Runs a full-screen video ad with HTML layers. setup resets the per-show flags and launches the
 * hosting activity. attach then builds a root layout that holds an HTML view, the video player and
 * a web container for the end-card and overlay web views. Callbacks from those web views drive
 * playback, mute, skip, click and finish. Each user or lifecycle step fires the ad data's matching
 * list of tracker URLs, and countdown values reach the end card through URLs loaded into it.
 * attach reads the ad data stored by setup, and every player or container method needs attach to
 * have run first.
 */
package com.apptracker.android.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import ads.sdk.core.event.AdEventListener;
import ads.sdk.core.event.ModuleCallback;
import ads.sdk.core.text.StringDecoder;
import ads.sdk.core.util.FileDownloader;
import ads.sdk.core.util.Logger;
import ads.sdk.core.util.ScreenUtil;
import ads.sdk.core.util.StringUtil;
import ads.sdk.core.view.AdVideoView;
import ads.sdk.core.view.AdWebView;
import com.apptracker.android.track.NetworkState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoAdModule extends BaseAdModule {

	/**
	 * Shared by all instances and keyed by app id, a decoded separator and the video id. preloadAd
	 * fills it and isCached searches it by key prefix.
	 */
	static HashMap<String, AdData> adCache = new HashMap<String, AdData>();

	/**
	 * Has a black background whose alpha comes from the ad data. It holds the HTML view, the video
	 * view and webContainer, which is added last.
	 */
	private RelativeLayout rootLayout;
	/**
	 * Holds the end-card and overlay web views. onOrientationChanged sizes and centres it.
	 */
	private RelativeLayout webContainer;

	AdWebView endCardView;
	AdWebView overlayView;

	AdVideoView videoView;

	private ModuleCallback callback;

	private boolean playing;

	private boolean overlayShown;

	/**
	 * resumeVideo resets skipReady and skipRequested. pauseVideo computes skipSeconds and
	 * remainingSeconds, and onVideoResumed reports them again.
	 */
	boolean skipReady;
	boolean skipRequested;
	int skipSeconds;
	int remainingSeconds;

	boolean ended;
	private boolean closed;
	boolean replayed;
	boolean videoCompleted;

	boolean listShown;
	boolean hasNext;
	boolean finished;

	private boolean muted;
	private boolean paused;
	private boolean attached;
	private boolean initialized;
	AdWebView webView;
	/**
	 * attach sets this from loadCreative(false). It is false when the companion HTML is missing
	 * and a placeholder is loaded instead.
	 */
	boolean readyToShow = true;
	/**
	 * setup copies these from the ad data. The placeholder size and the orientation layout use
	 * them.
	 */
	private int adHeight;
	private int adWidth;

	public VideoAdModule(Context context, ModuleCallback callback) {
		this.callback = callback;
	}


	/**
	 * Fires the restart trackers, each inside its own try so that one failing URL does not stop
	 * the rest. restartVideo calls this before playback continues.
	 */
	private void dispatchTrackers() {
		ArrayList<String> data = this.adData.getRestartTrackers();
		Logger.debug("", StringUtil.decode("") + data);
		if(data != null && data.size() > 0) {
			for(int i=0;i<data.size();i++) {
				try {
					BaseAdModule.fireTracker(data.get(i));
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onPageFinished(WebView view, boolean success) {
		Logger.debug("", StringDecoder.decode(""));
		// Finish trackers fire only for a successful page. finishAd runs in both cases, so
		// showFallback, which passes false, ends the ad without them.
		if(success) {
			ArrayList<String> data = this.adData.getFinishTrackers();
			Logger.debug("", StringUtil.decode("") + data);
			if(data != null && data.size() > 0) {
				for(int i=0;i<data.size();i++) {
					try {
						Logger.debug("", StringDecoder.decode("") + data.get(i));
						BaseAdModule.fireTracker(data.get(i));
					} catch (Exception e) {
					}
				}
			}
		}
		this.finishAd();
	}

	@Override
	public void setup(Context context, String adId, AdData adData) {
		// Every per-show flag is reset before the null check, so a reused module carries no state
		// from an earlier show. adData is assigned before that check and may therefore be left
		// null.
		started = false;
		completed = false;
		failed = false;
		this.adId = adId;
		playing = false;
		paused = false;
		attached = false;
		muted = false;
		listShown = false;
		closed = false;
		initialized = false;
		finished = false;
		replayed = false;
		videoCompleted = false;
		rewarded = false;
		overlayShown = false;
		if(fallbackShown) {
			Logger.debug("", StringDecoder.decode(""));
		}
		this.adData = adData;
		if(context == null || adId == null || adData == null) {
			Logger.error("", StringUtil.decode(""));
			return;
		}

		this.adWidth = this.adData.getWidth();
		this.adHeight = this.adData.getHeight();

		// prepare leads through startLoading and beginShow to openActivity, which launches the
		// hosting activity.
		if(!this.prepare(context)) {
			return;
		}
	}

	void startAd() {
		Logger.debug("", StringDecoder.decode(""));

		// Stops and hides the player before anything else. When there is no network, the fallback
		// ends the ad.
		this.stopVideo(true);

		if(!NetworkState.isAvailable(activity.getApplicationContext())) {
			AdWebView.handleNoConnection(activity.getApplicationContext());
			this.showFallback();
			return;
		}

		// With no overlay HTML, the event is dispatched with a null URL and the ad finishes. The
		// end trackers below still fire in both cases.
		if(!this.showOverlay()) {
			try {
				dispatchEvent(BaseAdModule.listener, adId, null);
				this.finishAd();
			} catch (Exception e) {
				Logger.exception("", e);
			}
		}

		ArrayList<String> data = this.adData.getEndTrackers();
		Logger.debug("", StringUtil.decode("") + data);
		if(data != null && data.size() > 0) {
			listShown = true;
			for(int i=0;i<data.size();i++) {
				try {
					String url = data.get(i);
					Logger.info("", StringDecoder.decode("") + url);
					BaseAdModule.fireTracker(url);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Returns false when there is no end-card HTML. One view is reused, and it is detached from
	 * any earlier parent before being added, because adding a view that already has a parent
	 * throws.
	 */
	boolean showEndCard() {
		String html = this.adData.getEndCardHtml();
		if(html == null || html.length() == 0)
			return false;

		if(this.endCardView == null) {
			this.endCardView = new AdWebView(activity, this);
			this.endCardView.setVisibilityControl(false);
			this.endCardView.setBackgroundColor(Color.TRANSPARENT);
		}
		ViewGroup tmp = (ViewGroup) endCardView.getParent();
		if(tmp != null)
			tmp.removeView(endCardView);

		RelativeLayout.LayoutParams wlp =
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		wlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		webContainer.addView(this.endCardView, wlp);

		this.endCardView.setLoadingURL(null);
		loadHtml(endCardView, html);
		// The argument is a hide flag, so the card loads in the GONE state.
		setEndCardVisible(true);
		return true;
	}

	/**
	 * Works like showEndCard, but it adds the view to rootLayout rather than webContainer and
	 * keeps the default background.
	 */
	boolean showHtmlAd() {
		String html = this.adData.getHtmlContent();
		if(html == null || html.length() == 0) {
			return false;
		} else {

			if(this.webView == null) {
				this.webView = new AdWebView(activity, this);
				this.webView.setVisibilityControl(false);
			}
			ViewGroup tmp = (ViewGroup) webView.getParent();
			if(tmp != null)
				tmp.removeView(webView);
			RelativeLayout.LayoutParams wlp =
					new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			wlp.addRule(RelativeLayout.CENTER_IN_PARENT);
			rootLayout.addView(this.webView, wlp);

			this.webView.setLoadingURL(null);
			loadHtml(webView, html);
			return true;
		}
	}

	/**
	 * Each listener receives this module. The info listener is set only on API 17 and above. The
	 * player is either centred or stretched to all four edges of its parent.
	 */
	@SuppressLint("NewApi")
	void setupVideoPlayer() {
		this.videoView = new AdVideoView(activity, adData);

		videoView.setOnErrorListener(new ErrorListener(this));
		videoView.setOnPreparedListener(new PreparedListener(this));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			videoView.setOnInfoListener(new InfoListener(this));

		videoView.setOnCompletionListener(new CompletionListener(this));

		RelativeLayout.LayoutParams wlp;
		wlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if(adData.isVideoCentered())
			wlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		else {
			wlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			wlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			wlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			wlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}

		rootLayout.addView(this.videoView, wlp);

		videoView.setVideoPath(adData.getVideoPath());
	}

	public void finishAd() {
		// Steps run in this order: views are removed, the file cache is cleaned, and the callback
		// is marked inactive. The activity closes only if openActivity ran. The listener is told
		// only when onPageReady has set completed.
		clearViews();
		hasCachedAd();
		AdFileCache.cleanUp();
		if(callback != null)
			callback.setActive(false);
		if(this.activity != null && attached) {
			activity.closeActivity();
		}
		if(completed) {
			notifyEvent(BaseAdModule.listener, adId);
		}
	}


	boolean showOverlay() {
		// Any earlier overlay is removed and dropped, so a fresh view is built on each call.
		if(overlayView != null) {
			webContainer.removeView(this.overlayView);
			this.overlayView = null;
		}
		String html = this.adData.getOverlayHtml();
		if(html != null && !"".equals(html)) {
			if(overlayView == null) {
				overlayView = new AdWebView(activity, this);
				overlayView.setBackgroundColor(Color.TRANSPARENT);
				overlayView.setVisibilityControl(false);
				RelativeLayout.LayoutParams wlp =
						new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				wlp.addRule(RelativeLayout.CENTER_IN_PARENT);
				ViewGroup tmp = (ViewGroup) overlayView.getParent();
				if(tmp != null)
					tmp.removeView(overlayView);
				webContainer.addView(overlayView, wlp);
				overlayView.requestFocus();
			}
			// The argument is a hide flag, so false makes the overlay VISIBLE.
			setOverlayVisible(false);

			// always reload
			overlayView.setLoadingURL(null);
			loadHtml(overlayView, html);
			overlayShown = true;
			// Clears the end card while the overlay is shown.
			if(endCardView != null)
				endCardView.clearView();
			return true;
		} else
			return false;
	}

	public boolean isOverlayShown() {
		return overlayShown;
	}

	public boolean isPlaying() {
		return playing;
	}

	/**
	 * Replays from position zero. The end-card HTML is reloaded so its countdown starts again.
	 * Replay trackers fire without a try, so a throwing URL propagates to the caller. Always
	 * returns true.
	 */
	boolean resumeVideo() {

		this.setPlayerHidden(false);

		videoView.seekTo(0);
		videoView.start();
		ended = false;
		skipReady = false;
		skipRequested = false;

		if(endCardView != null) {
			String html = this.adData.getEndCardHtml();
			if(html != null && html.length() > 0) {
				endCardView.setLoadingURL(null);
				loadHtml(endCardView, html);
			}
		}
		playing = true;
		overlayShown = false;
		finished = false;
		replayed = false;
		videoCompleted = false;

		ArrayList<String> data = this.adData.getReplayTrackers();
		Logger.debug("", StringUtil.decode("") + data);
		if(data != null && data.size() > 0) {
			for(int i=0;i<data.size();i++) {
				Logger.debug("", StringDecoder.decode("") + data.get(i));
				BaseAdModule.fireTracker(data.get(i));
			}
		}
		return true;
	}

	public void pauseVideo() {
		if(videoView == null || !playing)
			return;

		paused = true;
		videoView.pausePlayback();
		// Rounds to whole seconds. With a duration of 30000 and a position of 12400, the remaining
		// time is 17600 ms, which rounds to 18. With a skip time of 5 s, 5000 - 12400 = -7400
		// rounds to -7, and onVideoResumed reports a skip value only when it is zero or more.
		remainingSeconds = Math.round((videoView.getDuration() - videoView.getCurrentPosition())/1000.0f);
		int remainingMilli = videoView.getSkipAllowTime()*1000 - videoView.getCurrentPosition();
		skipSeconds = Math.round((remainingMilli)/1000.0f);

		Logger.debug("", StringDecoder.decode("") + remainingSeconds);

		ArrayList<String> data = adData.getPauseTrackers();
		Logger.debug("", StringUtil.decode("") + data);
		if(data != null && data.size() > 0) {
			for(int i=0;i<data.size();i++) {
				try {
					BaseAdModule.fireTracker(data.get(i));
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Playback resumes only when pauseVideo left it paused. The stored countdowns are pushed to
	 * the end card even when nothing was paused.
	 */
	public void onVideoResumed() {
		if(videoView != null && paused) {
			paused = false;
			videoView.resumePlayback();

			ArrayList<String> data = adData.getResumeTrackers();
			Logger.debug("", StringDecoder.decode("") + data);
			if(data != null && data.size() > 0) {
				for(int i=0;i<data.size();i++) {
					try {
						BaseAdModule.fireTracker(data.get(i));
					} catch (Exception e) {
					}
				}
			}
		}

		reportProgress(remainingSeconds);
		if(skipSeconds >= 0)
			reportSeek(skipSeconds);

	}

	/**
	 * Fires the click trackers. onUrlLoaded and handleClick call it.
	 */
	public void fireEventTrackers() {
		ArrayList<String> data = this.adData.getClickTrackers();
		Logger.debug("", StringDecoder.decode("") + data);
		if(data != null && data.size() > 0) {
			for(int i=0;i<data.size();i++) {
				try {
					Logger.debug("", StringUtil.decode("") + data.get(i));
					BaseAdModule.fireTracker(data.get(i));
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Shows both the given view and the whole web container. hideWebView sets both to GONE.
	 */
	@Override
	public void showWebView(WebView adView) {
		if(adView != null)
			adView.setVisibility(View.VISIBLE);

		webContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Children are removed right away, then ClearViewsTask is posted to the UI thread. Each stage
	 * has its own try, so a failure in removal does not skip the posted task.
	 */
	void clearViews() {
		try {
			if(this.webContainer != null) {
				this.webContainer.removeAllViews();
			}
			if(this.rootLayout != null)
				this.rootLayout.removeAllViews();
		} catch (Exception e) {
			Logger.error("", StringUtil.decode("") + e.getMessage());
		}
		try {
			this.activity.runOnUiThread(new ClearViewsTask(this));
		} catch (Exception e) {
			Logger.error("", StringDecoder.decode("") + e.getMessage());
		}
	}

	/**
	 * Starts again without seeking, from where the player resumes. Integer division truncates
	 * here: 30000 - 12400 = 17600 gives 17, where pauseVideo would round to 18. A skip value of
	 * -7400 gives -7, which is not reported.
	 */
	boolean restartVideo() {
		dispatchTrackers();
		videoView.start();
		playing = true;
		overlayShown = false;

		reportProgress((videoView.getDuration() - videoView.getLastPausedPosition())/1000);

		int seconds = videoView.getSkipAllowTime()*1000 - videoView.getLastPausedPosition();
		int sec = seconds / 1000;
		if(sec >= 0)
			reportSeek(sec);

		return true;
	}

	@Override
	public void hideWebView(WebView adView) {
		if(adView != null)
			adView.setVisibility(View.GONE);
		webContainer.setVisibility(View.GONE);
	}

	@Override
	public boolean canSkip() {
		return adData.isSkippable();
	}

	/**
	 * Returns false when there is no player. Both channels are set to 0 or 1. A volume exception
	 * is only logged, after which the trackers still fire and the method returns true.
	 */
	boolean setMuted(boolean mute) {
		if(videoView == null)
			return false;

		MediaPlayer player = videoView.getMediaPlayer();
		if(player == null)
			return false;

		float vol1 = 1f;
		float vol2 = 1f;

		if(mute) {
			vol1 = 0f;
			vol2 = 0f;
		} else {
			vol1 = 1f;
			vol2 = 1f;
		}
		try {
			player.setVolume(vol1, vol2);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.exception("", e);
		}

		if(mute) {
			ArrayList<String> data = adData.getMuteTrackers();
			Logger.debug("", StringDecoder.decode("") + data);
			if(data != null && data.size() > 0) {

				for(int i=0;i<data.size();i++) {
					BaseAdModule.fireTracker(data.get(i));
				}
			}
		} else {
			ArrayList<String> data = adData.getUnmuteTrackers();
			Logger.debug("", StringUtil.decode("") + data);
			if(data != null && data.size() > 0) {

				for(int i=0;i<data.size();i++) {
					BaseAdModule.fireTracker(data.get(i));
				}
			}
		}

		return true;
	}

	@Override
	public void onVisibilityChanged(WebView view, boolean visible) {
	}

	void handleClick(boolean overlay) {

		// Stops and hides the player, and takes the fallback path when offline.
		this.stopVideo(true);

		if(!NetworkState.isAvailable(activity.getApplicationContext())) {
			AdWebView.handleNoConnection(activity.getApplicationContext());
			showFallback();
			return;
		}
		// loadCreative(true) returns false when there is no click HTML. In that case the event is
		// dispatched with a null URL and the click URL, if there is one, is opened by an intent.
		// If the activity is not found, a second intent is tried. With no click URL the ad
		// finishes.
		boolean ret = loadCreative(true);
		if(!ret) {
			try {
				dispatchEvent(BaseAdModule.listener, adId, null);

				if(adData.getClickUrl() != null && !"".equals(adData.getClickUrl())) {
					String url = adData.getClickUrl();
					try {

						Intent intent = new Intent(StringUtil.decode(""),
								Uri.parse(StringDecoder.decode("") + url));
						activity.startActivity(intent);

					} catch (ActivityNotFoundException e) {
						activity.startActivity(
								new Intent(StringUtil.decode(""), Uri.parse(StringDecoder.decode("") + url)));
					}
					fireEventTrackers();
				} else
					this.finishAd();
			} catch (Exception e) {
				Logger.exception("", e);
			}
		}

		// An overlay click fires the click-through trackers. Any other call fires the dismiss
		// trackers, and closed is set only when that list is non-empty.
		if(overlay) {
			ArrayList<String> data = this.adData.getClickThroughTrackers();
			if(data != null && data.size() > 0) {
				listShown = true;
				for(int i=0;i<data.size();i++) {
					try {
						String url = data.get(i);
						Logger.info("", StringUtil.decode("") + url);
						BaseAdModule.fireTracker(url);
					} catch (Exception e) {
					}
				}
			}
		} else {
			if(listener != null) {
				boolean next = hasNext;
			}

			ArrayList<String> data = this.adData.getDismissTrackers();
			if(data != null && data.size() > 0) {
				closed = true;
				for(int i=0;i<data.size();i++) {
					try {
						String url = data.get(i);
						Logger.info("", StringDecoder.decode("") + url);
						BaseAdModule.fireTracker(url);
					} catch (Exception e) {
					}
				}
			}

		}

		// The reward is granted only on the first call after setup, only for a non-overlay call,
		// and only when the ad type is 1 with a completion percent of 100.
		if(!initialized) {
			if(adData.getType() == 1 && adData.getCompletionPercent() == 100) {
				if(!rewarded) {
					if(!overlay) {
						rewarded = true;
					}
				}
			}
		}


		initialized = true;
	}

	/**
	 * Always returns true. It starts the chain that sets the callback active and launches the
	 * activity.
	 */
	boolean prepare(Context context) {
		startLoading(context);
		return true;
	}

	@Override
	public boolean hasCachedAd() {

		// Any exception while finding or checking the cache file yields false.
		try {
			File f = AdFileCache.getCacheFile(adId, adData, "");
			return AdFileCache.isValid(f);
		} catch (Exception e) {
			return false;
		}
	}

	boolean startLoading(Context cont) {
		beginShow(cont);
		return true;
	}

	/**
	 * Scans the static map in a line and matches keys that start with the id followed by the
	 * decoded separator.
	 */
	public static boolean isCached(String id) {
		for(Map.Entry<String,AdData> entry : VideoAdModule.adCache.entrySet()) {
			if(entry.getKey().indexOf(id + StringDecoder.decode("")) == 0)
				return true;
		}
		return false;
	}

	// Returns false when no companion HTML was given and a generated placeholder is shown instead
	boolean loadCreative(boolean overlay) {
		// In overlay mode, a missing click HTML returns false after only removing the old overlay.
		// In companion mode, a missing HTML is replaced by a placeholder formatted with adWidth
		// and adHeight, and the method returns false.
		Logger.debug("", StringUtil.decode("") + overlay);
		if(overlayView != null) {
			webContainer.removeView(this.overlayView);
			this.overlayView = null;
		}
		boolean visible = true;
		String html = null;
		if(overlay) {
			html = this.adData.getClickHtml();
			if(html == null || "".equals(html)) {
				return false;
			}
		} else {
			html = this.adData.getCompanionHtml();
			if(html == null || "".equals(html)) {
				html = String.format(StringDecoder.decode(""), adWidth, adHeight);
				visible = false;
			}
		}
		Logger.debug("", StringUtil.decode(""));
		if(overlayView == null) {
			overlayView = new AdWebView(activity, this);
			overlayView.setBackgroundColor(Color.TRANSPARENT);
			overlayView.setVisibilityControl(false);
			overlayView.setOpenNative(this.adData.isOpenNative());
			RelativeLayout.LayoutParams wlp =
					new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			wlp.addRule(RelativeLayout.CENTER_IN_PARENT);
			ViewGroup tmp = (ViewGroup) overlayView.getParent();
			if(tmp != null)
				tmp.removeView(overlayView);
			webContainer.addView(overlayView, wlp);
			overlayView.requestFocus();
		}
		setOverlayVisible(false);

		// Applies the ad's display options to the overlay inside the web container before the HTML
		// loads.
		attachWebView(adData.getDisplayOptions(), overlayView, webContainer);
		overlayView.setLoadingURL(null);
		loadHtml(overlayView, html);

		// Only the click path marks the overlay as shown and clears the end card.
		if(overlay) {
			overlayShown = true;
			Logger.debug("", StringDecoder.decode(""));
			if(endCardView != null)
				endCardView.clearView();
		}

		return visible;
	}

	/**
	 * Sets the player GONE when hide is true. It then always passes true to setEndCardVisible,
	 * which hides the end card in both cases.
	 */
	void setPlayerHidden(boolean hide) {
		int vis = View.VISIBLE;

		if(hide) {
			vis = View.GONE;
		} else {
			vis = View.VISIBLE;
		}

		videoView.setVisibility(vis);

		this.setEndCardVisible(true);
	}

	/**
	 * The parameter is a hide flag despite the method name. overlayView must not be null.
	 */
	void setOverlayVisible(boolean hide) {
		int vis = View.VISIBLE;
		if(hide) {
			vis = View.GONE;
		}
		overlayView.setVisibility(vis);
	}

	@Override
	public void setListener(AdEventListener _listener) {
		listener = _listener;
	}

	/**
	 * True sets the end card GONE and false makes it VISIBLE. This does nothing when there is no
	 * end card.
	 */
	void setEndCardVisible(boolean hide) {
		Log.d(StringDecoder.decode(""), StringUtil.decode("") + hide);
		int vis = View.VISIBLE;
		if(hide) {
			vis = View.GONE;
		}

		if(this.endCardView != null)
			this.endCardView.setVisibility(vis);
	}

	@Override
	public void onPageError(WebView view) {
		// A page error ends the ad at once, without any finish trackers.
		Logger.info("", StringDecoder.decode(""));
		this.finishAd();
	}

	void loadHtml(WebView webView, String html) {
		// The base URL is built from the cache directory and the ad id, so relative resources in
		// the HTML resolve against that location.
		final String base = StringUtil.decode("") + AdFileCache.getCacheDir() + StringDecoder.decode("") + adId + StringUtil.decode("");
		webView.loadDataWithBaseURL(base, html, StringDecoder.decode(""), StringUtil.decode(""), null);
	}

	/**
	 * Pushes the remaining seconds into the end card as a loaded URL. This does nothing without an
	 * end card, and reportSeek behaves the same way.
	 */
	void reportProgress(int remaining) {
		if(this.endCardView != null)
			this.endCardView.loadUrl(StringDecoder.decode("") + remaining + StringUtil.decode(""));
	}

	void reportSeek(int remaining) {
		if(this.endCardView != null)
			this.endCardView.loadUrl(StringDecoder.decode("") + remaining + StringUtil.decode(""));
	}

	/**
	 * Rejects negative sizes. It returns true even when there is no end card to receive the URL.
	 */
	boolean reportSize(int width, int height) {
		if(width < 0 || height < 0) {
			Logger.error("", StringUtil.decode("") + width + StringDecoder.decode("") + height);
			return false;
		}
		String url = new StringBuilder(StringUtil.decode("")).append(width).append(StringDecoder.decode("")).append(height).append(StringUtil.decode("")).toString();
		if(this.endCardView != null)
			this.endCardView.loadUrl(url);
		return true;
	}

	/**
	 * Setting attached lets finishAd close the activity later.
	 */
	boolean openActivity(Context cont) {

		AppModuleActivity.launch(cont, this, adData);

		attached = true;

		return true;
	}

	boolean beginShow(Context cont) {

		// The callback becomes active before launch, and finishAd sets it inactive again.
		this.callback.setActive(true);

		return openActivity(cont);
	}

	@Override
	public void onUrlLoaded(WebView webView, String url) {
		// Click trackers fire for a URL from any view. The end card stops the player without
		// hiding it and then dispatches the event. The overlay dispatches the event and hands off
		// to onClickHandled.
		Logger.debug("", StringUtil.decode("") + url);
		fireEventTrackers();

		if(webView == endCardView) {

			stopVideo(false);
			if(listener != null) {
				this.dispatchEvent(listener, adId, url);
			}
		} else if(webView == overlayView) {
			dispatchEvent(listener, adId, url);
			this.onClickHandled();
		}
	}


	@Override
	public void onPageReady(WebView webView) {
		// The first ready page of any view marks the ad completed, fires the impression trackers
		// and notifies the listener. This happens once per show, because setup resets completed.
		if(!completed) {
			completed = true;
			callback.onModuleEvent("", adInfo, false);
			if(this.adData.getImpressionTrackers() != null && this.adData.getImpressionTrackers().size() > 0) {
				for(String url : this.adData.getImpressionTrackers()) {
					fireTracker(url);
				}
			}
			BaseAdModule.notifyDisplayed(listener, adId);
			this.hasCachedAd();
		}

		// Playback continues once the end card is ready.
		if(webView == endCardView) {
			Logger.debug("", StringUtil.decode(""));
			restartVideo();
		}
	}

	@Override
	public void onJsEvent(WebView webView, String url) {
		Logger.info("", StringDecoder.decode("") + url);

		// Dispatches on the event name. The branches show the end card, handle an overlay click,
		// stop, mute, unmute, replay, skip, pause, resume or start the ad.
		if(url.equalsIgnoreCase("")) {
			setOverlayVisible(true);
			this.showEndCard();
			setEndCardVisible(true);
		} else if(url.equalsIgnoreCase("")) {
			handleClick(true);
		} else if(url.equalsIgnoreCase("")) {
			stopVideo(true);
		} else if(url.equalsIgnoreCase("")) {
			setMuted(true);
		} else if(url.equalsIgnoreCase("")) {
			setMuted(false);
		} else if(url.equalsIgnoreCase("")) {
			resumeVideo();
			setOverlayVisible(true);
		} else if(url.equalsIgnoreCase("")) {
			// The skip request is recorded even when it is ignored. It acts only when skipReady is
			// set, and then it sends the skip offset and the duration in whole seconds.
			skipRequested = true;
			if(ended)
				return;
			if(skipReady) {
				if(videoView != null) {
					ended = true;
					int duration = this.videoView.getDuration()/1000;
					reportSize(this.adData.getSkipOffset(), duration);
				}
			}
		} else if(url.equalsIgnoreCase("")) {
			Logger.debug("", StringUtil.decode(""));
			pauseVideo();
		} else if(url.equalsIgnoreCase("")) {
			Logger.debug("", StringDecoder.decode(""));
			onVideoResumed();
		} else if(url.equalsIgnoreCase("")) {

		} else if(url.equalsIgnoreCase("")) {

		} else if(url.equalsIgnoreCase("")) {
			this.startAd();
			return;
		}
	}

	/**
	 * Resets the last paused position so that later countdowns start from zero. dispatch decides
	 * whether the player and the end card are hidden. videoView must not be null.
	 */
	void stopVideo(boolean dispatch) {
		videoView.setLastPausedPosition(0);
		if(dispatch) {
			this.setPlayerHidden(true);
		}
		videoView.stopPlayback();
		playing = false;
	}


	public boolean attach(Activity activity) {
		// A null activity keeps the previous one. Any other activity is cast to AppModuleActivity.
		// The Handler binds to the thread that calls this method.
		if(activity != null)
			this.activity = (AppModuleActivity) activity;
		handler = new Handler();

		rootLayout = new RelativeLayout(this.activity);
		webContainer = new RelativeLayout(this.activity);
		rootLayout.setBackgroundColor(Color.BLACK);
		// For example, an alpha of 0.5 gives 127, because the int cast truncates 127.5.
		int alpha = (int) (adData.getBackgroundAlpha() * 255);
		rootLayout.getBackground().setAlpha(alpha);


		this.showHtmlAd();

		// With an end card, the card is loaded hidden. Without one, the companion or placeholder
		// creative loads into the overlay.
		if(adData.hasEndCard()) {
			setupVideoPlayer();
			this.showEndCard();
			setEndCardVisible(true);

		} else {
			setupVideoPlayer();
			readyToShow = loadCreative(false);
			boolean ready = readyToShow;
		}


		// The container is added after the HTML and video views so that it draws above them. It
		// must be a child of rootLayout before onOrientationChanged can update its layout.
		rootLayout.addView(this.webContainer);
		onOrientationChanged(this.activity.getResources().getConfiguration().orientation);
		RelativeLayout.LayoutParams wlp =
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		wlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.activity.addContentView(rootLayout, wlp);


		return true;
	}

	/**
	 * Becomes true only after onPageReady first runs for this show.
	 */
	@Override
	public boolean isLoaded() {
		return completed;
	}

	public void onOrientationChanged(int orientation) {
		try {
			int[] screenSize = ScreenUtil.getScreenSize(activity);
			int w = screenSize[0];
			int h = screenSize[1];

			// Keeps the ad's own size when its shape matches the screen orientation, and swaps the
			// sides otherwise. On a 1080x1920 portrait screen, a 320x480 ad gets margins of 380
			// and 720. On a 1920x1080 landscape screen, the same ad takes the swapped 480x320 size
			// with margins of 720 and 380. A square ad always takes the swapped path.
			if(orientation == Configuration.ORIENTATION_PORTRAIT && this.adHeight > this.adWidth || orientation == Configuration.ORIENTATION_LANDSCAPE && this.adHeight < this.adWidth) {
				MarginLayoutParams margin=new MarginLayoutParams(adWidth, adHeight);
				margin.setMargins((w - adWidth) / 2, (h - adHeight) / 2, 0, 0);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
				if(this.webContainer.getParent() == this.rootLayout)
					this.rootLayout.updateViewLayout(webContainer, layoutParams);
			} else {
				MarginLayoutParams margin=new MarginLayoutParams(adHeight, adWidth);
				margin.setMargins((w - adHeight) / 2, (h - adWidth) / 2, 0, 0);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
				if(this.webContainer.getParent() == this.rootLayout)
					this.rootLayout.updateViewLayout(webContainer, layoutParams);
			}

			// Orientation trackers fire only while playing. Any orientation that is not portrait
			// counts as landscape.
			if(playing) {
				ArrayList<String> trackers;
				if(orientation == Configuration.ORIENTATION_PORTRAIT) {
					trackers = this.adData.getPortraitTrackers();
					Logger.debug("", StringUtil.decode("") + trackers);
					if(trackers != null && trackers.size() > 0) {
						for(int i=0;i<trackers.size();i++) {
							Logger.debug("", StringDecoder.decode("") + trackers.get(i));
							BaseAdModule.fireTracker(trackers.get(i));
						}
					}
				} else {
					trackers = this.adData.getLandscapeTrackers();
					Logger.debug("", StringUtil.decode("") + trackers);
					if(trackers != null && trackers.size() > 0) {
						for(int i=0;i<trackers.size();i++) {
							Logger.debug("", StringDecoder.decode("") + trackers.get(i));
							BaseAdModule.fireTracker(trackers.get(i));
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.exception("", e);
		}
	}

	@Override
	public void showFallback() {
		// Runs once per module, because setup never resets fallbackShown. Passing false skips the
		// finish trackers.
		if(!fallbackShown) {
			fallbackShown = true;
			this.onPageFinished(overlayView, false);
		}
	}

	public static boolean preloadAd(AdData data, String appId,
			AdLoadListener listener, boolean preload, boolean replace) {
		AdLoadTask task = new AdLoadTask(appId, data, listener, preload, replace);
		// Downloads only when the video id is non-zero. The cache entry is stored right away,
		// before the download finishes. The method always returns false.
		if(data.getVideoId() != 0L) {
			File f = AdFileCache.getCacheFile(appId, data, "");
			FileDownloader.getInstance().download(data.getVideoUrl(), f.getParent(), f.getName(), task);
			adCache.put(appId + StringUtil.decode("") + data.getVideoId(), data);
		}
		return false;
	}
}
