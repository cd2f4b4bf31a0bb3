// Stand-in for the Google Mobile Ads SDK's MediationRewardedAdConfiguration.
package com.google.android.gms.ads.mediation;

/** What the SDK hands an adapter to load a rewarded ad. */
public class MediationRewardedAdConfiguration {
}
