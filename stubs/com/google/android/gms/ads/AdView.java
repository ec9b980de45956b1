// Stand-in for AdMob's AdView: a text placeholder shown once "loaded".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Unlike AdMob's view, this fetches nothing and only posts placeholder text.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> setText("Ad"));
    }

    public void destroy() { setText(null); }

    public void pause() {}

    public void resume() {}
}
