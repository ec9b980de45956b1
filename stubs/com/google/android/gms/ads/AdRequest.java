// Stand-in for AdMob's AdRequest: carries nothing, nothing is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        // test device id
        public Builder c(String device) { return this; }

        public AdRequest a() { return new AdRequest(); }
    }
}
