// Stand-in for the Google Mobile Ads SDK's MediationNativeAdCallback.
package com.google.android.gms.ads.mediation;

/** Events of a native ad shown through mediation. */
public interface MediationNativeAdCallback {
}
