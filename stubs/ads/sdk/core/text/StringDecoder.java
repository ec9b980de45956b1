// Stand-in for the ad SDK's string decoder. The module's strings stay hidden: this decodes nothing.
package ads.sdk.core.text;

public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
