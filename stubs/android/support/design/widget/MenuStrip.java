// Stand-in for the design library's menu views (base of NavigationView, BottomNavigationView): the
// menu resource named by app:menu, shown as one clickable text per item.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

abstract class MenuStrip extends LinearLayout {
    private final Menu menu;

    MenuStrip(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        setClickable(true);
        menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read here; icons and header layouts are not shown, unlike in the design
        // library's views.
        int attr = getResources().getIdentifier("menu", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL | (orientation == HORIZONTAL ? Gravity.CENTER_HORIZONTAL : Gravity.START));
            row.setPadding(16, 24, 16, 24);
            row.setOnClickListener(v -> {
                if (select(item)) item.setChecked(true);
            });
            addView(row, orientation == HORIZONTAL ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public Menu getMenu() { return menu; }

    // Tells the listener; true marks the item checked.
    abstract boolean select(MenuItem item);
}
