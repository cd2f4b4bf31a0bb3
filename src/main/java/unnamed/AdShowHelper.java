/*
 * Chains two native ad loads. The first fills the page's AdNativeView. Only after it succeeds, and
 * only with preload set, a second load appends its ad to AdCache. A failure of either load is
 * logged and nothing more.
 */
package unnamed;

import android.util.Log;

import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.ui.MainActivity;

/** Loads a native ad for a page and shows it in the page's view. */
public final class AdShowHelper {

    /**
     * When the ad has arrived, shows it in adView; with preload, then loads the next ad into
     * AdCache for the next page.
     */
    public static void show(MainActivity activity, String unitId, AdNativeView adView, boolean preload,
            AdCallback adCallback) {
        NativeAdLoader.load(activity, unitId, ad -> {
            adView.setNativeAd(ad);
            if (preload) {
                NativeAdLoader.load(activity, unitId, AdCache.entries::add, AdShowHelper::logFailure);
            }
        }, AdShowHelper::logFailure);
    }

    private static void logFailure(Object error) {
        // String.valueOf keeps a null error from throwing.
        Log.w("AdShowHelper", String.valueOf(error));
    }
}
