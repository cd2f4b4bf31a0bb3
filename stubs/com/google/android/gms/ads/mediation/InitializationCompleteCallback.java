// Stand-in for the Google Mobile Ads SDK's InitializationCompleteCallback.
package com.google.android.gms.ads.mediation;

/** Tells the SDK that an adapter is ready. */
public interface InitializationCompleteCallback {
    /**
     * The real interface also has onInitializationFailed(String), which this stub leaves out.
     */
    void onInitializationSucceeded();
}
