// Stand-in for the Google Mobile Ads SDK's NativeMediationAdRequest.
package com.google.android.gms.ads.mediation;

/** The SDK's native ad request handed to an adapter. */
public interface NativeMediationAdRequest extends MediationAdRequest {
}
