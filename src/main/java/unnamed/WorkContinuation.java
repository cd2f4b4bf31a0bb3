/*
 * Bundles the WorkManager parts that work updates need: the database, configuration, schedulers,
 * processor and executor wrapper, all fixed at construction.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/** The app's handle on its work. */
public final class WorkContinuation {
    public final WorkDatabase database;
    public final Configuration configuration;
    public final List<Scheduler> schedulers;
    /** Tells which work is running, for updates. */
    public final Processor processor;
    /**
     * Wraps the Executor that work tasks run on.
     */
    public final WorkTaskExecutor taskExecutor;

    /**
     * Stores the references as passed, without copies.
     */
    public WorkContinuation(final WorkDatabase database, final Configuration configuration, final List<Scheduler> schedulers, final Processor processor, final WorkTaskExecutor taskExecutor) {
        this.database = database;
        this.configuration = configuration;
        this.schedulers = schedulers;
        this.processor = processor;
        this.taskExecutor = taskExecutor;
    }
}
