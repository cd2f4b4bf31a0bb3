/*
 * Runs a timed network test screen. show() picks a random speed from a range that depends on
 * connectivity, stores it under "speed" and animates the speedometer to it over testDuration. A
 * SpeedTestCountdown of the same length runs alongside the animation. showOptimizeResult() opens
 * an OptimizeResultDialog for the network test and closes this one. It is reached from
 * onBackPressed() or when the interstitial from testListener is closed. The dialog is not
 * cancelable during the test until an interstitial is shown.
 */
package net.ixvera.proxy.baby.ui.dialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

import me.ibrahimsn.lib.Speedometer;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.common.R;
import net.ixvera.proxy.baby.common.monetize.ad.template.AdNativeView;
import net.ixvera.proxy.baby.pojo.APPSetting;
import net.ixvera.proxy.baby.pojo.BoostItem;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

import unnamed.Analytics;
import unnamed.ConnectionMonitor;
import unnamed.HelperUtils;
import unnamed.InterstitialAds;
import unnamed.InterstitialListener;
import unnamed.NetworkUtils;
import unnamed.Prefs;
import unnamed.SpeedAnimatorListener;
import unnamed.SpeedChangeCallback;
import unnamed.SpeedTestCountdown;
import unnamed.SpeedUpdateListener;

public class SpeedTestDialog extends BaseDialog {
    /**
     * Set to 10000 ms in the constructor and used for both the speedometer animation and the
     * countdown, so the two finish together.
     */
    public final int testDuration;
    public final InterstitialListener testListener;
    public final String title;
    public TextView messageView;
    public SpeedTestCountdown testRunner;
    public Speedometer speedometer;
    public int progress;
    public AdNativeView nativeAd;

    public SpeedTestDialog() {
        super(AppCfg.get().getHoldActivity());
        progress = 0;
        // When the ad closes, a new interstitial is requested with the string it reports and the
        // result page opens. When the ad is shown, the dialog becomes cancelable again.
        testListener = new InterstitialListener() {
            @Override
            public final void onAdClosed(int code, String result) {
                InterstitialAds.load(result);
                showOptimizeResult();
            }

            @Override
            public final void onAdShown(String str) {
                setCancelable(true);
                Analytics.instance.recordAdShow();
                Analytics.instance.logEvent("ad_inter_network_test");
            }
        };
        title = AppCfg.get().getHoldActivity().getString(R.string.network_test);
        testDuration = 10000;
    }

    /**
     * The result dialog is shown before this one is dismissed. Any exception is only printed,
     * which can leave this dialog open.
     */
    public final void showOptimizeResult() {
        try {
            OptimizeResultDialog optimizeResultDialog = new OptimizeResultDialog(
                    new BoostItem(100, R.string.network_test,
                            com.ixvera.proxy.baby.voidvpn.R.drawable.ic_network, "#e57373",
                            "ad_inter_network_test", null));
            optimizeResultDialog.show();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final boolean isShowing() {
        return false;
    }

    /**
     * super.onBackPressed() cancels only when the dialog is cancelable, but the result page opens
     * in every case. The countdown is cancelled only when pendingTask is non-null.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (pendingTask != null) {
            pendingTask.cancel(0);
            if (testRunner != null) {
                testRunner.cancel();
            }
        }
        showOptimizeResult();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Keeps back presses from closing the dialog while the test runs; show() sets this again.
        setCancelable(false);
    }

    @Override
    public final void show() {
        super.show();
        // The layout is set here rather than in onCreate(), so every view lookup must follow this
        // call.
        setContentView(com.ixvera.proxy.baby.voidvpn.R.layout.dialog_speed_test);
        setCancelable(false);
        nativeAd = findViewById(com.ixvera.proxy.baby.voidvpn.R.id.ad_native);
        messageView = findViewById(com.facebook.R.id.message);
        speedometer = findViewById(com.ixvera.proxy.baby.voidvpn.R.id.speedView);

        int maxSpeed, minSpeed;
        // The ranges are 1 to 5 with no active network, 10 to 90 when the monitor reports a fast
        // link, and 3 to 20 otherwise.
        if (NetworkUtils.getActiveNetworkInfo(AppCfg.get().getHoldActivity()) == null) {
            maxSpeed = 5;
            minSpeed = 1;
        } else {
            if (ConnectionMonitor.Companion.getInstance().isFast()) {
                maxSpeed = 90;
                minSpeed = 10;
            } else {
                maxSpeed = 20;
                minSpeed = 3;
            }
        }
        Random random = new Random();
        // The range is inclusive at both ends. For example, with 10 and 90, nextInt(81) yields 0
        // to 80, and adding 10 gives 10 to 90.
        int speed = random.nextInt(maxSpeed - minSpeed + 1) + minSpeed;
        Prefs.putInt("speed", speed);

        SpeedChangeCallback listener = new SpeedChangeCallback();
        // The animation starts from the needle's current position rather than zero, so it moves
        // smoothly from wherever the speedometer already shows.
        float startPosition = speedometer.getPositionForSpeed(speedometer.currentSpeed);
        float endPosition = speedometer.getPositionForSpeed(speed);
        ValueAnimator valueAnimator = speedometer.animator;
        valueAnimator.setFloatValues(startPosition, endPosition);
        valueAnimator.addUpdateListener(new SpeedUpdateListener(speedometer, listener));
        valueAnimator.addListener(new SpeedAnimatorListener(listener));
        valueAnimator.setDuration(testDuration);
        valueAnimator.start();
        HelperUtils.showAdOnActivity(APPSetting.getUnits().getAdNativeId(), nativeAd, null);
        // Kept in testRunner so onBackPressed() can cancel it before the full testDuration
        // elapses.
        SpeedTestCountdown countdown = new SpeedTestCountdown(this, testDuration);
        countdown.start();

        testRunner = countdown;
    }
}
