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
    public float n;
    /** Runs between gauge positions. */
    public final ValueAnimator w = new ValueAnimator();

    public Speedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gauge position (degrees) for a speed. */
    public float b(float speed) {
        return speed * DEGREES_PER_UNIT;
    }

    /** Sets the speed that a gauge position stands for and shows it. */
    public void showPosition(float position) {
        n = position / DEGREES_PER_UNIT;
        setText(String.valueOf(Math.round(n)));
    }
}
