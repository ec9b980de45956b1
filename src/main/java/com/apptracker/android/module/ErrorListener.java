/*
 * Turns any media player error into the module's fallback screen.
 */
package com.apptracker.android.module;

import android.media.MediaPlayer;

// The video failed: the module falls back
class ErrorListener implements MediaPlayer.OnErrorListener {
    private final VideoAdModule module;

    ErrorListener(VideoAdModule module) {
        this.module = module;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        module.showFallback();
        // Returning true marks the error as handled, so the player does not also call its
        // completion listener.
        return true;
    }
}
