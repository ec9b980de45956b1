/*
 * Starts the skip countdown when the first video frame renders, and only for skippable ads.
 */
package com.apptracker.android.module;

import android.media.MediaPlayer;

// First frame on screen: a skippable ad may be skipped once its skip time has played
class InfoListener implements MediaPlayer.OnInfoListener {
    private final VideoAdModule module;

    InfoListener(VideoAdModule module) {
        this.module = module;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START || !module.canSkip()) return false;
        // The skip time is in seconds: 5 becomes a 5,000 ms delay before skipReady turns true.
        module.handler.postDelayed(() -> module.skipReady = true, module.videoView.getSkipAllowTime() * 1000L);
        return true;
    }
}
