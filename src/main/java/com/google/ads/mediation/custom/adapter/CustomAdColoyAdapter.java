/*
 * Bridges interstitial and native requests from the mediation layer to ad loads made through the
 * Google Mobile Ads SDK. An interstitial request stores the context and listener and starts an
 * InterstitialAd load. The loaded ad is kept in a field, which showInterstitial reads later, so a
 * show only does anything after a successful load. Native requests go to NativeAdLoader with a
 * fixed ad unit id literal. Events are forwarded to the stored listener, while exceptions are only
 * printed.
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
 * Implements both the Adapter entry points and the older listener-based interstitial and native
 * request methods. The three public fields carry state from a request call to the later show call.
 */
public class CustomAdColoyAdapter extends Adapter implements MediationInterstitialAdapter, MediationNativeAdapter {


    /**
     * Set in onAdLoaded, reset to null in onAdFailedToLoad, and read by showInterstitial, which
     * shows nothing while it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Belongs to the latest interstitial request; every load and full-screen event is forwarded
     * here, and each new request replaces it.
     */
    public MediationInterstitialListener listener;
    /**
     * showInterstitial proceeds only when this is an Activity.
     */
    public Context context;

    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {
        // Recorded at initialization too, though each requestInterstitialAd overwrites it; success
        // is then reported without reading the configuration list.
        this.context = context;
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        // Uses a fixed literal ad unit id; the configuration's server parameters are not
        // consulted.
        new NativeAdLoader().loadNativeAd("YOUR_NATIVE_AD_UNIT_ID", mediationNativeAdConfiguration, callback);
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        // Rewarded requests get no handling of their own and go to the base Adapter's
        // implementation.
        super.loadRewardedAd(mediationRewardedAdConfiguration, callback);
    }

    /**
     * The lifecycle hooks are empty, so the stored fields keep their values through pause, resume
     * and destroy.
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
    public void requestInterstitialAd(@NonNull Context mContext, @NonNull MediationInterstitialListener mediationInterstitialListener, @NonNull Bundle bundle, @NonNull MediationAdRequest mediationAdRequest, @Nullable Bundle bundle1) {
        try {
            // Stored before the load starts, because the anonymous callbacks and showInterstitial
            // read these fields later.
            this.context = mContext;
            this.listener = mediationInterstitialListener;
            // The load is asynchronous and uses a freshly built default AdRequest, for the ad unit
            // id that the server parameters carry. The incoming mediationAdRequest and the extras
            // are not read.
            InterstitialAd.load(context, bundle.getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Clearing the field keeps an ad from an earlier request from being shown
                    // after a failed reload.
                    interstitialAd = null;
                    listener.onAdFailedToLoad(CustomAdColoyAdapter.this, loadAdError);
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    // Stored before the listener is told, so a show made from inside onAdLoaded
                    // already finds the ad.
                    interstitialAd = ad;
                    listener.onAdLoaded(CustomAdColoyAdapter.this);

                }
            });
        } catch (Exception ex) {
            // Synchronous failures are only printed, and the listener receives no failure
            // callback.
            ex.printStackTrace();
        }
    }

    @Override
    public void requestNativeAd(@NonNull Context mContext, @NonNull MediationNativeListener mediationNativeListener, @NonNull Bundle bundle, @NonNull NativeMediationAdRequest nativeMediationAdRequest, @Nullable Bundle bundle1) {
        // The bundle and native request are not read; only the adapter, fixed ad unit id, context
        // and listener are passed on.
        NativeAdLoader.requestNativeAd(this, "YOUR_NATIVE_AD_UNIT_ID", mContext, mediationNativeListener);
    }

    @Override
    public void showInterstitial() {
        try {

            // A full-screen ad needs an Activity to show in. A missing or non-Activity context is
            // therefore reported through onAdFailedToLoad with code -1 instead.
            if (context == null || !(context instanceof Activity)) {
                if (listener != null) {
                    listener.onAdFailedToLoad(CustomAdColoyAdapter.this, new AdError(-1, "NULL", "context is Null"));
                }
                return;
            }
            Activity activity = (Activity) context;
            // With no loaded ad, the method returns without telling the listener.
            if (interstitialAd != null) {
                // The callback is attached before show so that the events of this showing are
                // forwarded. Each handler skips the call if the listener is null.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (listener != null) {
                            listener.onAdClicked(CustomAdColoyAdapter.this);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (listener != null) {
                            listener.onAdClosed(CustomAdColoyAdapter.this);
                        }
                    }

                    // A failure to show is passed on through onAdFailedToLoad, carrying the SDK's
                    // own AdError.
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (listener != null) {
                            listener.onAdFailedToLoad(CustomAdColoyAdapter.this, adError);
                        }
                    }

                    // The impression is what gets reported as onAdOpened;
                    // onAdShowedFullScreenContent below forwards nothing.
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (listener != null) {
                            listener.onAdOpened(CustomAdColoyAdapter.this);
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
            // Exceptions while showing are printed only, and no callback reaches the listener.
            ex.printStackTrace();
        }
    }

    @Override
    public @NonNull
    VersionInfo getSDKVersionInfo() {
        try {
            // The normal path returns 10.1.5; the 1.0.0 fallback is reached only if this
            // constructor throws.
            return new VersionInfo(10, 1, 5);
        } catch (Exception ex) {

        }
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public @NonNull
    VersionInfo getVersionInfo() {
        // Reports the same 10.1.5 as the adapter's own version.
        return getSDKVersionInfo();
    }
}
