// Stand-in for the slider library's DescriptionAnimation: fades a newly shown slide in.
package com.daimajia.slider.library.Animations;

import android.view.View;

public class DescriptionAnimation {
    public void onShow(View slide) {
        slide.setAlpha(0f);
        slide.animate().alpha(1f).setDuration(400);
    }
}
