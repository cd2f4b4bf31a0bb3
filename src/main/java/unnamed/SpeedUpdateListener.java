/*
 * Moves the Speedometer needle frame by frame while the value animator runs.
 */
package unnamed;

import android.animation.ValueAnimator;

import me.ibrahimsn.lib.Speedometer;

/**
 * Each animation frame sets the gauge's speed from the animated position and redraws it. The
 * callback belongs to the animation's end (SpeedAnimatorListener).
 */
public final class SpeedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Speedometer speedometer;

    public SpeedUpdateListener(Speedometer speedometer, SpeedChangeCallback callback) {
        this.speedometer = speedometer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does. Any other type
        // fails the cast.
        speedometer.showPosition((Float) animation.getAnimatedValue());
    }
}
