// Stand-in for the design library's TabLayout: a scrolling row with a tab per page title.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        tabs.clear();
        strip.removeAllViews();
        FragmentPagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Tab tab = new Tab(i, adapter.getPageTitle(i));
            TextView text = new TextView(getContext());
            text.setId(android.R.id.text1);
            text.setGravity(Gravity.CENTER);
            text.setPadding(24, 16, 24, 16);
            tab.setCustomView(text);
            tabs.add(tab);
        }
        select();
    }

    public int getTabCount() { return tabs.size(); }

    public Tab getTabAt(int index) { return tabs.get(index); }

    /**
     * In the design library the tabs follow the pager's page changes; here the highlight is
     * refreshed only by setup, setCustomView and tab taps, so setCurrentItem called elsewhere
     * leaves it stale.
     */
    private void select() {
        for (Tab tab : tabs) {
            boolean on = tab.position == pager.getCurrentItem();
            tab.view.setSelected(on);
            tab.view.setAlpha(on ? 1f : 0.6f);
        }
    }

    public final class Tab {
        private final int position;
        private final CharSequence text;
        private View view;

        Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
        }

        // The view's android.R.id.text1 text view (maybe the view itself) shows the title.
        public Tab setCustomView(View customView) {
            TextView title = customView.findViewById(android.R.id.text1);
            if (title != null) title.setText(text);
            if (view != null) strip.removeView(view);
            strip.addView(customView, position, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            customView.setOnClickListener(v -> {
                pager.setCurrentItem(position);
                select();
            });
            view = customView;
            select();
            return this;
        }
    }
}
