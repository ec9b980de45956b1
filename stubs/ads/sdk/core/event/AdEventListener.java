// Stand-in for the ad SDK's ad event listener: what an app hears about a shown ad.
package ads.sdk.core.event;

public interface AdEventListener {
    void onAdDisplayed(String adId);

    // a click or other ad event; url is null when the ad gave none
    void onAdEvent(String adId, String url);

    void onAdClosed(String adId);
}
