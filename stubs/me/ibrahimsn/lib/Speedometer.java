// Stand-in for the JitPack Speedometer widget (me.ibrahimsn:speedometer), which no registry here
// serves. It keeps only the members the speed test uses and shows its speed as plain text; the
// gauge drawing is not rebuilt.
package me.ibrahimsn.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class Speedometer extends TextView {
    /** Degrees of the dial that one unit of speed takes (0..100 over 240 degrees). */
    private static final float DEGREES_PER_UNIT = 2.4f;

    /** The speed shown now. */
    public float currentSpeed;
    /** Runs between gauge positions. */
    public final ValueAnimator animator = new ValueAnimator();

    public Speedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gauge position (degrees) for a speed. */
    public float getPositionForSpeed(float speed) {
        return speed * DEGREES_PER_UNIT;
    }

    /** Sets the speed that a gauge position stands for and shows it. */
    public void showPosition(float position) {
        currentSpeed = position / DEGREES_PER_UNIT;
        setText(String.valueOf(Math.round(currentSpeed)));
    }
}
