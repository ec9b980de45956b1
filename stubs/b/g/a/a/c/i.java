// Stand-in for StartApp's StartAppAd (interstitial): "loads" on the main looper, shows no UI.
package b.g.a.a.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    private final Handler main = new Handler(Looper.getMainLooper());
    private c_2 ad;

    // context is not used
    public i(Context context) {}

    // disableSplash
    public static void o() {}

    // disableAutoInterstitial
    public static void n() {}

    // showAd(context): nothing to show
    public static void b(Context context) {}

    // load: listener b(ad) received
    public void a(b.g.a.a.c.b.b_2 listener) {
        main.post(() -> {
            ad = new c_2();
            listener.b(ad);
        });
    }

    // show: a(ad) displayed, then b(ad) hidden; false when nothing is loaded
    public boolean a(b.g.a.a.c.b.a_2 listener) {
        c_2 shown = ad;
        if (shown == null) return false;
        ad = null;
        main.post(() -> {
            listener.a(shown);
            listener.b(shown);
        });
        return true;
    }
}
