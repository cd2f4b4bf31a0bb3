/*
 * Forwards interstitial and native ad requests from the mediation layer to loads through the
 * Google Mobile Ads SDK. requestInterstitialAd saves the context and listener, loads an
 * InterstitialAd for the server-parameter ad unit id, and keeps the result in a field.
 * showInterstitial depends on that field and on an Activity context, so it must follow a
 * successful load. Native requests are delegated to NativeAdLoader with a fixed literal ad unit
 * id. Load and full-screen events reach the stored listener, while thrown exceptions are only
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
 * Serves both the Adapter entry points and the older listener-based interstitial and native
 * request methods. Its public fields link each request call to the later show call.
 */
public class CustomMaioAdapter extends Adapter implements MediationInterstitialAdapter, MediationNativeAdapter {


    /**
     * Assigned when a load succeeds, set to null when a load fails, and shown by showInterstitial
     * only when not null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Replaced by each interstitial request; all load and full-screen events are sent to it.
     */
    public MediationInterstitialListener listener;
    /**
     * Set only by requestInterstitialAd here, so showInterstitial before any request finds it null
     * and reports a failure.
     */
    public Context context;

    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {

        // Success is reported at once; neither the context nor the configuration list is kept.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        // A fixed literal ad unit id is passed instead of anything read from the configuration.
        new NativeAdLoader().loadNativeAd("YOUR_NATIVE_AD_UNIT_ID", mediationNativeAdConfiguration, callback);
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        // There is no rewarded handling of its own; the base Adapter's implementation receives the
        // request.
        super.loadRewardedAd(mediationRewardedAdConfiguration, callback);
    }

    /**
     * The lifecycle hooks are empty, so the loaded ad, listener and context stay as they are
     * across pause, resume and destroy.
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
            this.context = mContext;
            this.listener = mediationInterstitialListener;
            // This is an async load with a default AdRequest for the ad unit id in the server
            // parameters, and the passed request and extras are ignored. The fields are assigned
            // first because the callbacks read them.
            InterstitialAd.load(context, bundle.getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Dropping the old ad means a failed reload cannot leave an earlier ad to be
                    // shown.
                    interstitialAd = null;
                    listener.onAdFailedToLoad(CustomMaioAdapter.this, loadAdError);
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    // The ad is saved before the listener hears of it, so a show triggered from
                    // within onAdLoaded finds it ready.
                    interstitialAd = ad;
                    listener.onAdLoaded(CustomMaioAdapter.this);

                }
            });
        } catch (Exception ex) {
            // Exceptions thrown while starting the load are printed and never reach the listener.
            ex.printStackTrace();
        }
    }

    @Override
    public void requestNativeAd(@NonNull Context mContext, @NonNull MediationNativeListener mediationNativeListener, @NonNull Bundle bundle, @NonNull NativeMediationAdRequest nativeMediationAdRequest, @Nullable Bundle bundle1) {
        // Only the adapter, the fixed ad unit id, the context and the listener are handed to the
        // loader; the bundle and native request go unused.
        NativeAdLoader.requestNativeAd(this, "YOUR_NATIVE_AD_UNIT_ID", mContext, mediationNativeListener);
    }

    @Override
    public void showInterstitial() {
        try {

            // Showing requires an Activity, so a null or non-Activity context yields an
            // onAdFailedToLoad with code -1 and no show.
            if (context == null || !(context instanceof Activity)) {
                if (listener != null) {
                    listener.onAdFailedToLoad(CustomMaioAdapter.this, new AdError(-1, "NULL", "context is Null"));
                }
                return;
            }
            Activity activity = (Activity) context;
            // Without a loaded ad the method returns quietly, sending no callback.
            if (interstitialAd != null) {
                // Attached before show so this showing's events are forwarded, each only when a
                // listener is set.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (listener != null) {
                            listener.onAdClicked(CustomMaioAdapter.this);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (listener != null) {
                            listener.onAdClosed(CustomMaioAdapter.this);
                        }
                    }

                    // A show failure surfaces as onAdFailedToLoad with the AdError from the SDK.
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (listener != null) {
                            listener.onAdFailedToLoad(CustomMaioAdapter.this, adError);
                        }
                    }

                    // The impression maps to onAdOpened, while the showed-content event below is
                    // not forwarded.
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (listener != null) {
                            listener.onAdOpened(CustomMaioAdapter.this);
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
            // Exceptions during show are printed only; the listener hears nothing.
            ex.printStackTrace();
        }
    }

    @Override
    public @NonNull
    VersionInfo getSDKVersionInfo() {
        try {
            // Normally 10.1.5; the 1.0.0 return is reached only if this construction throws.
            return new VersionInfo(10, 1, 5);
        } catch (Exception ex) {

        }
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public @NonNull
    VersionInfo getVersionInfo() {
        // The adapter version equals the SDK version reported above, 10.1.5.
        return getSDKVersionInfo();
    }
}
