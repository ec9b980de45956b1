// Stand-in for the design library's NavigationView: a vertical list of the app:menu items.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MenuItem;

public class NavigationView extends MenuStrip {
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
        // Opaque, as it is drawn over the content.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    boolean select(MenuItem item) { return listener != null && listener.onNavigationItemSelected(item); }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
