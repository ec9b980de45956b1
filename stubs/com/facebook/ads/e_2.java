// Stand-in for Facebook Audience Network's AdSize; c is the 50 dp banner.
package com.facebook.ads;

public class e_2 {
    public static final e_2 c = new e_2(50);
    public final int height;

    private e_2(int height) { this.height = height; }
}
