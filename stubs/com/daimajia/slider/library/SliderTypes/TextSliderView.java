// Stand-in for the slider library's TextSliderView: the image with its description along the bottom.
package com.daimajia.slider.library.SliderTypes;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {
    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        page.addView(image, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        TextView text = new TextView(context);
        text.setText(description);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x80000000);
        text.setPadding(16, 8, 16, 40);
        page.addView(text, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));
        bind(page, image);
        return page;
    }
}
