// Stand-in for the slider library's BaseSliderView: a slide's description, image URL, scale type,
// click listener and bundle; the image is loaded through the Glide stand-in.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class BaseSliderView {
    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    public enum ScaleType {
        Fit(ImageView.ScaleType.FIT_XY);

        final ImageView.ScaleType type;

        ScaleType(ImageView.ScaleType type) {
            this.type = type;
        }
    }

    protected final Context context;
    protected String description;
    private String url;
    private ScaleType scaleType = ScaleType.Fit;
    private OnSliderClickListener listener;
    private Bundle bundle;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    /**
     * These setters return nothing, unlike the library's, which return the slide for chaining.
     */
    public void description(String description) {
        this.description = description;
    }

    public void image(String url) {
        this.url = url;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
    }

    public void bundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public abstract View getView();

    // Loads the image into image and reports taps on page to the click listener.
    protected void bind(View page, ImageView image) {
        image.setScaleType(scaleType.type);
        Glide.with(context).load(url).into(image);
        page.setOnClickListener(v -> {
            if (listener != null) listener.onSliderClick(this);
        });
    }
}
