// Stand-in for the slider library's ViewPagerEx (its page change listener).
package com.daimajia.slider.library.Tricks;

public class ViewPagerEx {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float offset, int offsetPixels);

        void onPageSelected(int position);

        // State 0 is idle.
        void onPageScrollStateChanged(int state);
    }
}
