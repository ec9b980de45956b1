// Stand-in for StartApp's StartAppSDK: init has nothing to set up.
package b.g.a.a.c;

import android.content.Context;

public class j {
    // init(context, appId, returnAds)
    public static void a(Context context, String appId, boolean returnAds) {}
}
