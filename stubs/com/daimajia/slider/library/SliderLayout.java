// Stand-in for the daimajia SliderLayout: shows one slide at a time with a dot indicator and moves
// on every duration ms on the main looper, telling the page listener.
package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    public enum Transformer { Accordion }

    public enum PresetIndicators {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        final int gravity;

        PresetIndicators(int gravity) {
            this.gravity = gravity;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable next = this::next;
    private final List<View> pages = new ArrayList<>();
    private final TextView indicator;
    private ViewPagerEx.OnPageChangeListener listener;
    private DescriptionAnimation animation;
    private long duration = 4000;
    private boolean cycling = true;
    private int current;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        setPresetIndicator(PresetIndicators.Center_Bottom);
    }

    public void addSlider(BaseSliderView slide) {
        View page = slide.getView();
        page.setVisibility(pages.isEmpty() ? VISIBLE : GONE);
        addView(page, pages.size());
        pages.add(page);
        showIndicator();
        schedule();
    }

    // Slides do not scroll here (one is shown at a time), so there is no page transform to apply.
    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetIndicator(PresetIndicators preset) {
        removeView(indicator);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, preset.gravity));
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        schedule();
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        // This replaces any earlier listener, whereas the library keeps every added one.
        this.listener = listener;
    }

    public void stopAutoCycle() {
        cycling = false;
        schedule();
    }

    private void schedule() {
        main.removeCallbacks(next);
        if (cycling && !pages.isEmpty()) main.postDelayed(next, duration);
    }

    private void next() {
        // Slides change at once with no scrolling, and the listener gets one scrolled, selected
        // and idle call per move rather than a stream of scroll offsets.
        pages.get(current).setVisibility(GONE);
        current = (current + 1) % pages.size();
        View page = pages.get(current);
        page.setVisibility(VISIBLE);
        if (animation != null) animation.onShow(page);
        showIndicator();
        if (listener != null) {
            listener.onPageScrolled(current, 0f, 0);
            listener.onPageSelected(current);
            listener.onPageScrollStateChanged(0);
        }
        schedule();
    }

    private void showIndicator() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) dots.append(i == current ? '\u25CF' : '\u25CB');
        indicator.setText(dots);
    }
}
