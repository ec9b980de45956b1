/*
 * Reacts to the end of playback by marking the video as completed and handing control back to the
 * module.
 */
package com.apptracker.android.module;

import android.media.MediaPlayer;

// Video played to the end: the module goes on to its end screen
class CompletionListener implements MediaPlayer.OnCompletionListener {
    private final VideoAdModule module;

    CompletionListener(VideoAdModule module) {
        this.module = module;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Set before startAd so that call sees the video as completed.
        module.videoCompleted = true;
        module.startAd();
    }
}
