// Stand-in for Facebook Audience Network's AdView (banner): a text placeholder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class h extends TextView implements Ad {
    private AdListener listener;

    public h(Context context, String placement, e_2 size) {
        super(context);
        setMinHeight((int) (size.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener l) { listener = l; }

    // load: shows the placeholder, then onAdLoaded
    public void b() {
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Ad");
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    // destroy
    @Override
    public void a() {
        listener = null;
        setText(null);
    }
}
