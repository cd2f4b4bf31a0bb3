/*
 * Both entry points go through load, which builds an AdLoader for one native ad and sends one
 * request. A loaded NativeAd passes through map into a UnifiedNativeAdMapper. The mapper goes
 * either to the newer MediationAdLoadCallback or, together with the adapter, to the legacy
 * MediationNativeListener. A failure goes to the matching failure method with the SDK's error.
 * Only the headline, body and call to action survive the mapping.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.function.Consumer;

/**
 * Loads native ads through the SDK's AdLoader and hands them on, mapped for mediation, to the
 * adapters' callbacks.
 */
public class NativeAdLoader {

    public void loadNativeAd(String unitId, MediationNativeAdConfiguration configuration,
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        // The mapper from map becomes the onSuccess argument. The callback object that onSuccess
        // returns is dropped.
        load(configuration.getContext(), unitId, ad -> callback.onSuccess(map(ad)), callback::onFailure);
    }

    /** The same load, answered through the legacy listener. */
    public static void requestNativeAd(MediationNativeAdapter adapter, String unitId, Context context,
            MediationNativeListener listener) {
        load(context, unitId, ad -> listener.onAdLoaded(adapter, map(ad)),
                error -> listener.onAdFailedToLoad(adapter, error));
    }

    /** Loads one native ad; exactly one of the two callbacks hears how it ended. */
    static void load(Context context, String unitId, NativeAd.OnNativeAdLoadedListener onLoaded,
            Consumer<AdError> onFailed) {
        // forNativeAd receives successes. The AdListener overrides only onAdFailedToLoad, so other
        // ad events such as clicks are not passed on.
        new AdLoader.Builder(context, unitId).forNativeAd(onLoaded).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onFailed.accept(error);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    private static UnifiedNativeAdMapper map(NativeAd ad) {
        // Images, icon, advertiser and rating are not copied, so the mapped ad carries text only.
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        mapper.setHeadline(ad.getHeadline());
        mapper.setBody(ad.getBody());
        mapper.setCallToAction(ad.getCallToAction());
        return mapper;
    }
}
