// Stand-in for the support library's ViewPager: shows only the current page's fragment.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int current;
    private int shown = -1;
    private final Runnable show = () -> {
        if (isAttachedToWindow() && adapter != null && current != shown && current >= 0 && current < adapter.getCount()) {
            shown = current;
            adapter.instantiateItem(this, current);
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The page fragment goes into this view by its id.
        if (getId() == NO_ID) setId(generateViewId());
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        shown = -1;
        update();
    }

    public FragmentPagerAdapter getAdapter() { return adapter; }

    public void setCurrentItem(int item) {
        // This is not clamped as in the support library: an out-of-range item is kept and returned
        // by getCurrentItem, and no page is shown.
        current = item;
        update();
    }

    public int getCurrentItem() { return current; }

    // Posted (run once attached), so setAdapter followed by setCurrentItem builds one page.
    private void update() {
        removeCallbacks(show);
        post(show);
    }
}
