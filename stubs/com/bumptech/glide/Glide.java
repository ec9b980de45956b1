// Stand-in for Glide: with(...) gives a request manager for a fragment or context.
package com.bumptech.glide;

import android.content.Context;
import android.support.v4.app.Fragment;

public class Glide {
    public static RequestManager with(Fragment fragment) {
        // The request has no tie to the fragment's lifecycle, unlike Glide's.
        return with(fragment.getContext());
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
