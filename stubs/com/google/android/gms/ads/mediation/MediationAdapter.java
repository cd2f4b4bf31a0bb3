// Stand-in for the Google Mobile Ads SDK's MediationAdapter.
package com.google.android.gms.ads.mediation;

/** Lifecycle calls the SDK makes on every legacy adapter. */
public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
