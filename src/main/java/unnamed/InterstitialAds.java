/*
 * Holds at most one preloaded interstitial in a static field that load and show share. load fills
 * the field asynchronously when the SDK reports success. show takes the ad, clears the field and
 * wires the listener before displaying it. Nothing here reloads after a show, so later calls to
 * show return false until a load succeeds again.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import net.ixvera.proxy.baby.app.AppCfg;

/** Keeps one interstitial loaded ahead, for a page to show when its task ends. */
public final class InterstitialAds {
    /**
     * Null until a load succeeds, and null again after each show. A later successful load replaces
     * any ad still held.
     */
    private static InterstitialAd loaded;

    public static boolean isLoaded() {
        return loaded != null;
    }

    public static void load(String unitId) {
        // Uses the activity AppCfg holds as context. Only onAdLoaded is handled, so a failed load
        // leaves the field as it was.
        InterstitialAd.load(AppCfg.get().getHoldActivity(), unitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loaded = ad;
                    }
                });
    }

    /**
     * Shows the loaded interstitial, which is used up; false when none is loaded. The listener
     * hears onAdShown and, once the ad is dismissed, onAdClosed(0, unitId).
     */
    public static boolean show(Activity activity, InterstitialListener listener) {
        final InterstitialAd ad = loaded;
        if (ad == null) {
            return false;
        }
        // Cleared before showing, so the same ad cannot be shown twice, even if show is called
        // again before it is dismissed.
        loaded = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdShown(ad.getAdUnitId());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed(0, ad.getAdUnitId());
            }
        });
        ad.show(activity);
        return true;
    }
}
