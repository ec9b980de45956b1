// Stand-in for the slider library's ViewPagerEx (its page change listener).
package com.daimajia.slider.library.Tricks;

public interface f_2 {
    interface OnPageChangeListener {
        // Page scrolled.
        void a(int position, float offset, int offsetPixels);

        // Page selected.
        void a(int position);

        // Scroll state changed (0 idle).
        void b(int state);
    }
}
