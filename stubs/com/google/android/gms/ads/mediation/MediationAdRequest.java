// Stand-in for the Google Mobile Ads SDK's MediationAdRequest.
package com.google.android.gms.ads.mediation;

/** The SDK's ad request handed to an adapter. */
public interface MediationAdRequest {
}
