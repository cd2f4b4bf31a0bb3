/*
 * Connects interstitial and native requests from the mediation layer to ad loads through the
 * Google Mobile Ads SDK. An interstitial request records the context and listener, loads an
 * InterstitialAd using the ad unit id from the server parameters, and saves the loaded ad in a
 * field. showInterstitial uses that field and the stored Activity context, so it works only after
 * a successful load. Native requests are delegated to NativeAdLoader with a fixed literal ad unit
 * id. Events go to the stored listener; exceptions are printed only.
 */
package com.google.ads.mediation.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import unnamed.NativeAdLoader;

/**
 * Covers both the Adapter entry points and the older listener-based interstitial and native
 * request methods. Three public fields pass state from the request call to the later show call.
 */
public class CustomPangleAdapter extends Adapter implements MediationInterstitialAdapter, MediationNativeAdapter {


    /**
     * Filled by a successful load and nulled by a failed one; showInterstitial displays it only
     * when not null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Taken from the most recent interstitial request and receives every load and full-screen
     * event.
     */
    public MediationInterstitialListener listener;
    /**
     * Assigned only in requestInterstitialAd; until then showInterstitial sees null and reports a
     * failure.
     */
    public Context context;

    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {

        // Reports success immediately without storing the context or reading the configuration
        // list.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        // Hands the loader a fixed literal ad unit id rather than any value from the
        // configuration.
        new NativeAdLoader().loadNativeAd("YOUR_NATIVE_AD_UNIT_ID", mediationNativeAdConfiguration, callback);
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        // Rewarded requests are not handled here and fall through to the base Adapter's
        // implementation.
        super.loadRewardedAd(mediationRewardedAdConfiguration, callback);
    }

    /**
     * The lifecycle hooks are empty, so the stored ad, listener and context outlive pause, resume
     * and destroy unchanged.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void requestInterstitialAd(@NonNull Context context, @NonNull MediationInterstitialListener mediationInterstitialListener, @NonNull Bundle bundle, @NonNull MediationAdRequest mediationAdRequest, @Nullable Bundle bundle1) {
        try {
            // The parameter shares the field's name, so the load below uses the parameter, which
            // holds the same value just stored.
            this.context = context;
            this.listener = mediationInterstitialListener;
            // The load is asynchronous with a default AdRequest for the ad unit id in the server
            // parameters, and the incoming request and extras are unused. The context and listener
            // are stored first because the callbacks read those fields.
            InterstitialAd.load(context, bundle.getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Clearing it prevents an ad from an earlier request being shown once a reload
                    // fails.
                    interstitialAd = null;
                    listener.onAdFailedToLoad(CustomPangleAdapter.this, loadAdError);
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    // Saved before the listener is notified, so a show made inside onAdLoaded
                    // already sees the ad.
                    interstitialAd = ad;
                    listener.onAdLoaded(CustomPangleAdapter.this);

                }
            });
        } catch (Exception ex) {
            // A synchronous exception is printed and the listener is not told of any failure.
            ex.printStackTrace();
        }
    }

    @Override
    public void requestNativeAd(@NonNull Context mContext, @NonNull MediationNativeListener mediationNativeListener, @NonNull Bundle bundle, @NonNull NativeMediationAdRequest nativeMediationAdRequest, @Nullable Bundle bundle1) {
        // The bundle and native request go unused; the loader gets the adapter, the fixed ad unit
        // id, the context and the listener.
        NativeAdLoader.requestNativeAd(this, "YOUR_NATIVE_AD_UNIT_ID", mContext, mediationNativeListener);
    }

    @Override
    public void showInterstitial() {
        try {

            // Showing needs an Activity, so a null or non-Activity context is reported through
            // onAdFailedToLoad with code -1.
            if (context == null || !(context instanceof Activity)) {
                if (listener != null) {
                    listener.onAdFailedToLoad(CustomPangleAdapter.this, new AdError(-1, "NULL", "context is Null"));
                }
                return;
            }
            Activity activity = (Activity) context;
            // If nothing is loaded, the method ends without any callback.
            if (interstitialAd != null) {
                // Set before show so events of this showing are forwarded, each guarded against a
                // null listener.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (listener != null) {
                            listener.onAdClicked(CustomPangleAdapter.this);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (listener != null) {
                            listener.onAdClosed(CustomPangleAdapter.this);
                        }
                    }

                    // A show failure is relayed through onAdFailedToLoad with the SDK's AdError.
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (listener != null) {
                            listener.onAdFailedToLoad(CustomPangleAdapter.this, adError);
                        }
                    }

                    // An impression is reported as onAdOpened; the showed-content event below is
                    // not forwarded.
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (listener != null) {
                            listener.onAdOpened(CustomPangleAdapter.this);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        super.onAdShowedFullScreenContent();
                    }
                });
                interstitialAd.show(activity);
            }


        } catch (Exception ex) {
            // Exceptions during show are printed only and never reach the listener.
            ex.printStackTrace();
        }
    }

    @Override
    public @NonNull
    VersionInfo getSDKVersionInfo() {
        try {
            // Returns 10.1.5 normally; the 1.0.0 fallback runs only if this constructor throws.
            return new VersionInfo(10, 1, 5);
        } catch (Exception ex) {

        }
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public @NonNull
    VersionInfo getVersionInfo() {
        // Gives the same 10.1.5 as the adapter's own version.
        return getSDKVersionInfo();
    }
}
