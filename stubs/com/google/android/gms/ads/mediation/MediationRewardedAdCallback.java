// Stand-in for the Google Mobile Ads SDK's MediationRewardedAdCallback.
package com.google.android.gms.ads.mediation;

/** Events of a rewarded ad shown through mediation. */
public interface MediationRewardedAdCallback {
}
