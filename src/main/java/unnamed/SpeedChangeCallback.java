/*
 * A Runnable with an empty body, serving as the gauge animation's end action.
 */
package unnamed;

/**
 * What the speed test does once the gauge reaches the measured speed: nothing more, since the
 * countdown opens the result page.
 */
public final class SpeedChangeCallback implements Runnable {
    @Override
    public void run() {
    }
}
