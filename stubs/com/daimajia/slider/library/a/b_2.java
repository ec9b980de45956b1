// Stand-in for the slider library's DescriptionAnimation: fades a newly shown slide in.
package com.daimajia.slider.library.a;

import android.view.View;

public class b_2 {
    public void onShow(View slide) {
        slide.setAlpha(0f);
        slide.animate().alpha(1f).setDuration(400);
    }
}
