// Stand-in for StartApp's AdDisplayListener: a displayed, b hidden, c clicked, d not displayed.
package b.g.a.a.c.b;

import b.g.a.a.c.c_2;

public interface a_2 {
    void a(c_2 ad);

    void b(c_2 ad);

    void c(c_2 ad);

    void d(c_2 ad);
}
