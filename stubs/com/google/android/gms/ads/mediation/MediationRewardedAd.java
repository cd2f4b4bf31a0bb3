// Stand-in for the Google Mobile Ads SDK's MediationRewardedAd.
package com.google.android.gms.ads.mediation;

/** A rewarded ad loaded through mediation. */
public interface MediationRewardedAd {
}
