// Stand-in for the support library's Fragment: the framework Fragment under the support names.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
    /**
     * Unlike the support library, this never throws when detached; it wraps whatever framework
     * manager is returned.
     */
    public FragmentManager requireFragmentManager() { return new FragmentManager(getFragmentManager()); }
}
