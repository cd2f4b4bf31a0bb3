// Stand-in for the Google Mobile Ads SDK's MediationConfiguration.
package com.google.android.gms.ads.mediation;

/** One ad source's configuration, handed to Adapter.initialize. */
public class MediationConfiguration {
    /** The key of the ad source's own parameter (its ad unit id) in the server parameters. */
    public static final String CUSTOM_EVENT_SERVER_PARAMETER_FIELD = "parameter";
}
