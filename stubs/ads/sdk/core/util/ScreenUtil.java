// Stand-in for the ad SDK's screen helper.
package ads.sdk.core.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class ScreenUtil {
    // {width, height} in pixels
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics m = activity.getResources().getDisplayMetrics();
        return new int[] {m.widthPixels, m.heightPixels};
    }
}
