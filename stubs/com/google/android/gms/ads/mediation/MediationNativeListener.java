// Stand-in for the Google Mobile Ads SDK's MediationNativeListener.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** The SDK's side of a legacy native adapter: the adapter reports its load here. */
public interface MediationNativeListener {
    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError adError);
}
