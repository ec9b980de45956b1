// Stand-in for the support library's FragmentPagerAdapter: each page is a fragment from getItem.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    public static final int POSITION_NONE = -2;
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) { this.manager = manager; }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) { return null; }

    public int getItemPosition(Object object) { return -1; }

    // Puts the page's fragment into the container in place of the one shown before.
    public Object instantiateItem(ViewGroup container, int position) {
        // Unlike the support library, which reuses a tagged fragment, getItem runs on every visit
        // and replaces the shown page.
        Fragment page = getItem(position);
        manager.beginTransaction().replace(container.getId(), page, null).commit();
        return page;
    }
}
