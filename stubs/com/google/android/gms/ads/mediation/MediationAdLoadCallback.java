// Stand-in for the Google Mobile Ads SDK's MediationAdLoadCallback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Tells the SDK how an adapter's load ended; onSuccess returns the callback for the ad's events. */
public interface MediationAdLoadCallback<AdT, CallbackT> {
    CallbackT onSuccess(AdT ad);

    void onFailure(AdError adError);
}
