// Stand-in for Glide's RequestBuilder: into(view) downloads the image on a worker thread and sets
// the decoded bitmap on the main looper.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    private final String url;
    private boolean centerCrop;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public void into(ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Handler main = new Handler(Looper.getMainLooper());
        // Unlike Glide, there is no cache or resizing, and earlier requests into the same view
        // aren't cancelled, so the last download to finish wins.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) main.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + url, e);
            }
        }).start();
    }
}
