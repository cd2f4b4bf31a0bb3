package unnamed;

/**
 * A task for HelperUtils.startNamedThread.
 */
public interface NamedRunnable extends Runnable {
}
