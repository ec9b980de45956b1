// Stand-in for the ad SDK's video player: a framework VideoView that remembers where it was paused.
package ads.sdk.core.view;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.apptracker.android.module.AdData;

public class AdVideoView extends VideoView {
    private final AdData data;
    private int lastPausedPosition;
    private MediaPlayer player;

    public AdVideoView(Activity activity, AdData data) {
        super(activity);
        this.data = data;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(mp -> {
            player = mp;
            if (l != null) l.onPrepared(mp);
        });
    }

    public void pausePlayback() {
        lastPausedPosition = getCurrentPosition();
        pause();
    }

    public void resumePlayback() {
        seekTo(lastPausedPosition);
        start();
    }

    // seconds of play before the ad may be skipped
    public int getSkipAllowTime() {
        return data.isSkippable() ? data.getSkipOffset() : getDuration() / 1000;
    }

    public int getLastPausedPosition() {
        return lastPausedPosition;
    }

    public void setLastPausedPosition(int ms) {
        lastPausedPosition = ms;
    }

    // null until the video is prepared
    public MediaPlayer getMediaPlayer() {
        return player;
    }
}
