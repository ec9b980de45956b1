// Stand-in for AppTracker's AppModuleListener.
package b.b.a.b;

public interface c_2 {
    // module displayed
    void a(String placement);

    // clicked (never fired here)
    void b(String placement);

    // cached
    void c(String placement);

    // closed
    void a(String placement, boolean isCached);

    // failed
    void a(String placement, String error, boolean isCached);

    // called after a shown module closes
    default void d() {}
}
