/*
 * Holds one video ad that Gson builds from JSON, with getters over its fields and per-event lists
 * of tracker URLs. Fields missing from the JSON keep their Java defaults or initializers, so
 * numbers read 0, booleans false and backgroundAlpha 1. videoPath is set only after a preload
 * succeeds, and from then on playback uses the cached file.
 */
package com.apptracker.android.module;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

// One video ad as the ad's JSON describes it (stubs/content/video/ad.json shows the shape)
public class AdData {
    long videoId;
    String videoUrl, clickUrl, htmlContent, endCardHtml, overlayHtml, clickHtml, companionHtml;
    int width, height, type, completionPercent, skipOffset, displayOptions;
    boolean skippable, videoCentered, openNative;
    /**
     * Gson builds the object through its no-argument constructor, so this initializer survives
     * when the JSON has no backgroundAlpha key.
     */
    float backgroundAlpha = 1f;
    /**
     * An explicit JSON null replaces this empty map with null, which is why trackers(String)
     * checks for it.
     */
    HashMap<String, ArrayList<String>> trackers = new HashMap<>(); // event -> tracker URLs
    /**
     * Being transient, it is skipped by Gson, so the JSON can never supply it; AdLoadTask sets it
     * after a successful preload.
     */
    transient String videoPath; // the cached video, once preloaded

    /**
     * A new Gson is made on each call; malformed JSON makes Gson throw, and the text null yields
     * null.
     */
    public static AdData fromJson(String json) {
        return new Gson().fromJson(json, AdData.class);
    }

    /**
     * Returns a new empty list when the map or the entry is missing, so callers can loop without
     * null checks; an entry that exists is returned as stored, so changing that list changes the
     * ad.
     */
    private ArrayList<String> trackers(String event) {
        ArrayList<String> urls = trackers == null ? null : trackers.get(event);
        return urls != null ? urls : new ArrayList<>();
    }

    public ArrayList<String> getImpressionTrackers() { return trackers("impression"); }
    public ArrayList<String> getRestartTrackers() { return trackers("restart"); }
    public ArrayList<String> getReplayTrackers() { return trackers("replay"); }
    public ArrayList<String> getPauseTrackers() { return trackers("pause"); }
    public ArrayList<String> getResumeTrackers() { return trackers("resume"); }
    public ArrayList<String> getMuteTrackers() { return trackers("mute"); }
    public ArrayList<String> getUnmuteTrackers() { return trackers("unmute"); }
    public ArrayList<String> getPortraitTrackers() { return trackers("portrait"); }
    public ArrayList<String> getLandscapeTrackers() { return trackers("landscape"); }
    public ArrayList<String> getClickTrackers() { return trackers("click"); }
    public ArrayList<String> getClickThroughTrackers() { return trackers("clickThrough"); }
    public ArrayList<String> getDismissTrackers() { return trackers("dismiss"); }
    public ArrayList<String> getEndTrackers() { return trackers("end"); }
    public ArrayList<String> getFinishTrackers() { return trackers("finish"); }

    public long getVideoId() { return videoId; }
    public String getVideoUrl() { return videoUrl; }
    // the cached copy when preloaded, else the video is streamed
    public String getVideoPath() { return videoPath != null ? videoPath : videoUrl; }
    public String getClickUrl() { return clickUrl; }
    public String getHtmlContent() { return htmlContent; }
    public String getEndCardHtml() { return endCardHtml; }
    /**
     * Both null and an empty string count as no end card.
     */
    public boolean hasEndCard() { return endCardHtml != null && !endCardHtml.isEmpty(); }
    public String getOverlayHtml() { return overlayHtml; }
    public String getClickHtml() { return clickHtml; }
    public String getCompanionHtml() { return companionHtml; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getType() { return type; }
    public int getCompletionPercent() { return completionPercent; }
    public int getSkipOffset() { return skipOffset; }
    public int getDisplayOptions() { return displayOptions; }
    public boolean isSkippable() { return skippable; }
    public boolean isVideoCentered() { return videoCentered; }
    public boolean isOpenNative() { return openNative; }
    public float getBackgroundAlpha() { return backgroundAlpha; }
}
