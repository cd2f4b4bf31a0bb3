/*
 * Each run takes one ad from AdCache.entries and hands it to the view, so every ad is shown once.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.ui.MainActivity;

/** Shows the oldest cached native ad in the view; run on the UI thread. */
public class ShowAdRunnable implements Runnable {
    private final AdNativeView adView;

    public ShowAdRunnable(MainActivity activity, AdNativeView adView, AdCallback adCallback) {
        this.adView = adView;
    }

    @Override
    public void run() {
        // When this yields null, the view keeps whatever it showed before.
        NativeAd ad = AdCache.entries.poll();
        if (ad != null) {
            adView.setNativeAd(ad);
        }
    }
}
