/*
 * The unitId passed is the shown ad's unit id, and InterstitialAds always passes code 0.
 */
package unnamed;

/** Hears when an interstitial shown by InterstitialAds appears and when it is closed. */
public interface InterstitialListener {
    void onAdClosed(int code, String unitId);

    void onAdShown(String unitId);
}
