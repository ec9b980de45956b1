// Stand-in for Facebook Audience Network's AdView (banner): a text placeholder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private AdListener listener;

    public AdView(Context context, String placement, AdSize size) {
        super(context);
        setMinHeight((int) (size.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener l) { listener = l; }

    /**
     * Unlike the real banner, this fetches nothing; it only posts placeholder text and onAdLoaded
     * to the main looper.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Ad");
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    @Override
    public void destroy() {
        listener = null;
        setText(null);
    }
}
