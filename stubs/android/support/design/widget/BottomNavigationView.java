// Stand-in for the design library's BottomNavigationView: a row of the app:menu items.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class BottomNavigationView extends MenuStrip {
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) { super(context, attrs, HORIZONTAL); }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener, the item stays unchecked here, whereas the design library checks it
     * anyway.
     */
    @Override
    boolean select(MenuItem item) { return listener != null && listener.onNavigationItemSelected(item); }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
