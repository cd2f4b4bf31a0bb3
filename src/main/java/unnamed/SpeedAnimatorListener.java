/*
 * Passes an Animator's end event on to a SpeedChangeCallback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Calls the gauge's callback when its animation ends. */
public final class SpeedAnimatorListener extends AnimatorListenerAdapter {
    private final SpeedChangeCallback callback;

    public SpeedAnimatorListener(SpeedChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the callback runs in that case too.
        callback.run();
    }
}
