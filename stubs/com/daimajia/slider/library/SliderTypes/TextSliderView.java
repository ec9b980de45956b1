// Stand-in for the slider library's TextSliderView: the image with its description along the bottom.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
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
        page.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView text = new TextView(context);
        text.setText(description);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0x80000000);
        text.setPadding(16, 8, 16, 40);
        page.addView(text, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        bind(page, image);
        return page;
    }
}
