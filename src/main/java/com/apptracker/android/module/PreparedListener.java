/*
 * Starts playback as soon as the video player is prepared, but only for modules that built no end
 * card web view.
 */
package com.apptracker.android.module;

import android.media.MediaPlayer;

// Video ready: without an end card it starts now (with one, when the end card page is ready)
class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final VideoAdModule module;

    PreparedListener(VideoAdModule module) {
        this.module = module;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (module.endCardView == null) module.restartVideo();
    }
}
