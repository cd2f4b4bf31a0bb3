// Stand-in for the Google Mobile Ads SDK's MediationInterstitialAdapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** A legacy adapter that requests and shows interstitials. */
public interface MediationInterstitialAdapter extends MediationAdapter {
    void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
            MediationAdRequest mediationAdRequest, Bundle mediationExtras);

    void showInterstitial();
}
