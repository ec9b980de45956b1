// Stand-in for AdMob's AdListener: a() closed, c() opened, d() loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {}

    public void c() {}

    public void d() {}
}
