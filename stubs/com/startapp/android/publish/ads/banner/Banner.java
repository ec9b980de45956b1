// Stand-in for StartApp's Banner: a text placeholder.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class Banner extends TextView {
    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * This only sets placeholder text; StartApp's banner loads an ad.
     */
    public void showBanner() { setText("Ad"); }
}
