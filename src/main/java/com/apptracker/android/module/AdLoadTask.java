/*
 * Handles the end of an ad video download: it updates the shared ad cache map, whose keys are an
 * app prefix followed by the video id, records the cached path, then tells the listener.
 */
package com.apptracker.android.module;

import ads.sdk.core.util.FileDownloader;
import ads.sdk.core.util.StringUtil;

import java.io.File;

// Told by the downloader when a preload ends: keeps VideoAdModule.adCache in step, tells the listener
class AdLoadTask implements FileDownloader.Callback {
    private final String appId;
    private final AdData data;
    private final AdLoadListener listener;
    private final boolean preload; // play from the cached file
    private final boolean replace; // drop the app's other cached ads

    AdLoadTask(String appId, AdData data, AdLoadListener listener, boolean preload, boolean replace) {
        this.appId = appId;
        this.data = data;
        this.listener = listener;
        this.preload = preload;
        this.replace = replace;
    }

    @Override
    public void onDownloadFinished(File file, boolean success) {
        String prefix = appId + StringUtil.decode("");
        String key = prefix + data.getVideoId();
        // A failed download drops this ad's entry; a successful one with replace drops every other
        // entry that has the same app prefix and keeps this one.
        if (!success) VideoAdModule.adCache.remove(key);
        else if (replace) VideoAdModule.adCache.keySet().removeIf(k -> k.startsWith(prefix) && !k.equals(key));
        // Only a successful preload points the ad at the downloaded file; otherwise getVideoPath
        // keeps returning the streaming URL.
        if (success && preload) data.videoPath = file.getPath();
        // The listener is optional and is told only after the cache and the path are updated.
        if (listener != null) listener.onAdLoaded(data, success);
    }
}
