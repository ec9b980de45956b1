// Stand-in for Facebook Audience Network's Ad: a() destroys it.
package com.facebook.ads;

public interface Ad {
    void a();
}
