// Stand-in for StartApp's AdEventListener: b received, a failed (never fired here).
package b.g.a.a.c.b;

import b.g.a.a.c.c_2;

public interface b_2 {
    void b(c_2 ad);

    void a(c_2 ad);
}
