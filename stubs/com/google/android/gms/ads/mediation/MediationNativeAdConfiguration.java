// Stand-in for the Google Mobile Ads SDK's MediationNativeAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** What the SDK hands an adapter to load a native ad. */
public class MediationNativeAdConfiguration {
    private final Context context;

    public MediationNativeAdConfiguration(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
