// Stand-in for the ad SDK's string helper. The module's strings stay hidden: this decodes nothing.
package ads.sdk.core.util;

public final class StringUtil {
    public static String decode(String s) {
        return s;
    }
}
