// Stand-in for the ad SDK's logger: hands on to android.util.Log.
package ads.sdk.core.util;

import android.util.Log;

public final class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void exception(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
