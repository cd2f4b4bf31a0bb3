/*
 * An enum singleton executor whose execute returns only after the task has finished. Any exception
 * the task throws reaches the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs each task on the calling thread. */
public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(final Runnable command) {
        command.run();
    }
}
