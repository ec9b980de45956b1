// Stand-in for the support library's AppCompatActivity: a framework Activity under the support names.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public FragmentManager getSupportFragmentManager() { return new FragmentManager(getFragmentManager()); }

    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    /**
     * This is never null, unlike AppCompat: with no action bar, the wrapper's calls do nothing.
     */
    public ActionBar getSupportActionBar() { return new ActionBar(getActionBar()); }

    // As the support FragmentActivity: back pops the fragment back stack first.
    @Override
    public void onBackPressed() {
        android.app.FragmentManager manager = getFragmentManager();
        if (manager.isStateSaved() || !manager.popBackStackImmediate()) super.onBackPressed();
    }
}
