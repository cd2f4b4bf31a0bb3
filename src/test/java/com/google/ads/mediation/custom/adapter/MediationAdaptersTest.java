/*
 * Runs each of three custom mediation adapters through the same sequence: initialization, an
 * interstitial load and show from an Activity, a second load and show from the application
 * context, and both native load paths. Every SDK callback is recorded as a string. The Sdk inner
 * class implements all the callback interfaces and appends to the shared events list. That list is
 * cleared for each adapter and compared against one expected order. Each adapter must also report
 * the same SDK and adapter version numbers.
 */
package com.google.ads.mediation.custom.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drives each adapter as the SDK does; a recording listener plays the SDK's part. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdaptersTest {
    /**
     * Shared by Sdk and the test, and cleared at the start of each adapter's turn.
     */
    final List<String> events = new ArrayList<>();

    class Sdk implements InitializationCompleteCallback, MediationInterstitialListener, MediationNativeListener,
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> {
        public void onInitializationSucceeded() { events.add("init"); }
        public void onAdLoaded(MediationInterstitialAdapter a) { events.add("loaded"); }
        public void onAdFailedToLoad(MediationInterstitialAdapter a, AdError e) { events.add("failed " + e.getCode()); }
        public void onAdOpened(MediationInterstitialAdapter a) { events.add("opened"); }
        public void onAdClosed(MediationInterstitialAdapter a) { events.add("closed"); }
        public void onAdClicked(MediationInterstitialAdapter a) { }
        /**
         * Forwards to onSuccess, so both native paths record the same entry.
         */
        public void onAdLoaded(MediationNativeAdapter a, UnifiedNativeAdMapper m) { onSuccess(m); }
        public void onAdFailedToLoad(MediationNativeAdapter a, AdError e) { }
        public MediationNativeAdCallback onSuccess(UnifiedNativeAdMapper m) {
            // The entry is true or false from the headline check, followed by the body and call to
            // action with no separators.
            events.add(m.getHeadline().startsWith("Test ad") + m.getBody() + m.getCallToAction());
            return null;
        }
        public void onFailure(AdError e) { events.add("failed " + e.getCode()); }
    }

    @Test
    public void eachAdapterServesTheSdk() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sdk sdk = new Sdk();
        Bundle server = new Bundle();
        server.putString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, "unit");
        // Expected native entry: true, then the ad's body and call to action run together.
        String nativeAd = "trueAd unit YOUR_NATIVE_AD_UNIT_IDInstall";
        for (Class<?> type : new Class<?>[] {CustomAdColoyAdapter.class, CustomMaioAdapter.class, CustomPangleAdapter.class}) {
            events.clear();
            Adapter adapter = (Adapter) type.getConstructor().newInstance();
            MediationInterstitialAdapter interstitial = (MediationInterstitialAdapter) adapter;
            adapter.initialize(activity, sdk, List.of());
            interstitial.requestInterstitialAd(activity, sdk, server, null, null);
            // Idling runs the callbacks the adapter posted to the main thread before the next step
            // starts.
            shadowOf(Looper.getMainLooper()).idle();
            interstitial.showInterstitial();
            shadowOf(Looper.getMainLooper()).idle();
            // Showing needs an Activity: the application context is refused with code -1.
            interstitial.requestInterstitialAd(activity.getApplication(), sdk, server, null, null);
            shadowOf(Looper.getMainLooper()).idle();
            interstitial.showInterstitial();
            adapter.loadNativeAd(new MediationNativeAdConfiguration(activity), sdk);
            ((MediationNativeAdapter) adapter).requestNativeAd(activity, sdk, null, null, null);
            shadowOf(Looper.getMainLooper()).idle();
            // Order: init, the Activity load and its show, the application-context load, the
            // refused show, then one native entry for each path.
            assertEquals(type.getSimpleName(), List.of("init", "loaded", "opened", "closed", "loaded", "failed -1",
                    nativeAd, nativeAd), events);
            for (VersionInfo v : new VersionInfo[] {adapter.getSDKVersionInfo(), adapter.getVersionInfo()}) {
                assertEquals("10.1.5", v.getMajorVersion() + "." + v.getMinorVersion() + "." + v.getMicroVersion());
            }
        }
    }
}
