// Stand-in for the Google Mobile Ads SDK's MediationConfiguration.
package com.google.android.gms.ads.mediation;

/** One ad source's configuration, handed to Adapter.initialize. */
public class MediationConfiguration {
}
