/*
 * Applies a work update to the database in steps. It builds the merged spec, writes it, rewrites
 * the tags, and then resets scheduling when the work is not enqueued. The caller supplies both the
 * new and the stored spec, plus the scheduler list that decides whether the spec is wrapped.
 */
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.EnqueueUtilsKt;

import java.util.List;
import java.util.Set;

/**
 * Stores newSpec under id, keeping the stored spec's state, run attempts and enqueue time, with
 * its generation raised by one, and replaces the tags with the given set.
 */
public final class WorkUpdateRunnable implements Runnable {
    private final WorkDatabase database;
    private final WorkSpec newSpec;
    private final WorkSpec stored;
    private final List<Scheduler> schedulers;
    private final String id;
    private final Set<String> tags;
    private final boolean enqueued;

    public WorkUpdateRunnable(final WorkDatabase database, final WorkSpec newSpec, final WorkSpec stored, final List<Scheduler> schedulers, final String id, final Set<String> tags, final boolean enqueued) {
        this.database = database;
        this.newSpec = newSpec;
        this.stored = stored;
        this.schedulers = schedulers;
        this.id = id;
        this.tags = tags;
        this.enqueued = enqueued;
    }

    @Override
    public void run() {
        final WorkSpec n = newSpec;
        // Fields from newSpec win except state, run attempt count, last enqueue time and
        // generation. For example, a stored generation of 2 is saved as 3.
        final WorkSpec updated = n.copy(n.id, stored.state, n.workerClassName, n.inputMergerClassName, n.input, n.output, n.initialDelay, n.intervalDuration, n.flexDuration, n.constraints, stored.runAttemptCount, n.backoffPolicy, n.backoffDelayDuration, stored.lastEnqueueTime, n.minimumRetentionDuration, n.scheduleRequestedAt, n.expedited, n.outOfQuotaPolicy, n.getPeriodCount(), stored.getGeneration() + 1);
        // Replaces the worker class with the constraint tracking worker when the schedulers call
        // for it.
        database.workSpecDao().updateWorkSpec(EnqueueUtilsKt.wrapInConstraintTrackingWorkerIfNeeded(schedulers, updated));
        // Old tags are deleted first, so any tag missing from the set is removed rather than kept.
        database.workTagDao().deleteByWorkSpecId(id);
        database.workTagDao().insertTags(id, tags);
        // Work no scheduler holds now is marked unscheduled, so it is scheduled again.
        if (!enqueued) {
            database.workSpecDao().markWorkSpecScheduled(id, -1);
            database.workProgressDao().delete(id);
        }
    }
}
