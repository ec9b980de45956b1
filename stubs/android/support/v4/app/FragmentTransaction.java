// Stand-in for the support library's FragmentTransaction: wraps the framework one.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) { this.t = t; }

    // Callers pass view animations (android.R.anim), which framework transactions cannot play: dropped.
    public FragmentTransaction setCustomAnimations(int enter, int exit) { return this; }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        t.add(containerId, fragment);
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        t.replace(containerId, fragment, tag);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        t.addToBackStack(name);
        return this;
    }

    public int commit() { return t.commit(); }
}
