// Stand-in for the Google Mobile Ads SDK's MediationNativeAdapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** A legacy adapter that requests native ads. */
public interface MediationNativeAdapter extends MediationAdapter {
    void requestNativeAd(Context context, MediationNativeListener listener, Bundle serverParameters,
            NativeMediationAdRequest mediationAdRequest, Bundle mediationExtras);
}
