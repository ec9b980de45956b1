// Stand-in for the support library's DrawerLayout: the child with layout_gravity start is the
// drawer, hidden until opened, drawn over the content.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(GONE);
    }

    private static boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.START) == Gravity.START;
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) return getChildAt(i);
        }
        return null;
    }

    // Only start drawers exist here, so the gravity arguments name that one.
    public void openDrawer(int gravity) {
        // The support library throws IllegalArgumentException when no drawer matches; here a
        // missing drawer is ignored, and opening is instant with no slide.
        View drawer = drawer();
        if (drawer == null || drawer.getVisibility() == VISIBLE) return;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (listener != null) listener.onDrawerOpened(drawer);
    }

    public void closeDrawers() {
        View drawer = drawer();
        if (drawer == null || drawer.getVisibility() != VISIBLE) return;
        drawer.setVisibility(GONE);
        if (listener != null) listener.onDrawerClosed(drawer);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = drawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void setDrawerListener(DrawerListener listener) { this.listener = listener; }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
