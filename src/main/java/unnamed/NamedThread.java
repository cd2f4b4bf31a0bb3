/*
 * A Thread whose run calls the given task. Its name stays the default one.
 */
package unnamed;

/**
 * A thread that runs the given task.
 */
public class NamedThread extends Thread {
    public NamedThread(final NamedRunnable target) {
        super(target);
    }
}
