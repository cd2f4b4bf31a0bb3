/*
 * A final holder for one Executor, read directly through the public field.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Holds the executor that runs the app's work tasks. */
public final class WorkTaskExecutor {
    public final Executor executor;

    public WorkTaskExecutor(final Executor executor) {
        this.executor = executor;
    }
}
