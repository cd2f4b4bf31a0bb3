/*
 * Drives the speed test dialog with a CountDownTimer. Each tick updates the dialog's shared
 * progress and message fields, and the end chooses the next screen.
 */
package unnamed;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.ui.dialog.SpeedTestDialog;
import net.ixvera.proxy.baby.ui.dialog.base.BaseDialog;

/**
 * The speed test's countdown: shows its progress, then a loaded interstitial or the result page.
 * It is the dialog's pending task from creation (the dialog starts it at once) until it ends or
 * is cancelled, so back can stop it.
 */
public final class SpeedTestCountdown extends android.os.CountDownTimer
        implements BaseDialog.PendingTask {
    private final SpeedTestDialog dialog;
    private final long duration;

    public SpeedTestCountdown(SpeedTestDialog dialog, long duration) {
        // One tick per percent
        super(duration, duration / 100);
        this.dialog = dialog;
        this.duration = duration;
        dialog.pendingTask = this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: a duration of 10000 gives a tick every 100 ms. With 7500 ms left, 100 - 750000
        // / 10000 = 25 percent.
        dialog.progress = (int) (100 - millisUntilFinished * 100 / duration);
        dialog.messageView.setText(dialog.title + " " + dialog.progress + "%");
    }

    @Override
    public void onFinish() {
        // Cleared first, so back no longer reaches a timer that has ended.
        dialog.pendingTask = null;
        if (InterstitialAds.isLoaded()) {
            InterstitialAds.show(AppCfg.get().getHoldActivity(), dialog.testListener);
        } else {
            dialog.showOptimizeResult();
        }
    }

    @Override
    public void cancel(int reason) {
        // reason is ignored. Stopping the timer means onFinish never runs.
        cancel();
        dialog.pendingTask = null;
    }
}
