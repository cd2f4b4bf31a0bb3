/*
 * Inserts one work request as new named work, then schedules it. run wraps the spec for the
 * continuation's schedulers when needed, stamps its enqueue time, and writes the spec, its tags
 * and its name record in one database transaction. It then asks the schedulers to pick the work up
 * and marks the future successful. EnqueueRunnable runs it when no unfinished work has the name.
 */
package androidx.work.impl;

import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.EnqueueUtilsKt;

import unnamed.SettableValueFuture;
import unnamed.WorkContinuation;

/** Enqueues the request as new work under the name, schedules it and completes the future. */
public final class EnqueueNewWorkRunnable implements Runnable {
    private final WorkRequest request;
    private final WorkContinuation continuation;
    private final String name;
    private final SettableValueFuture<Operation.State> future;

    public EnqueueNewWorkRunnable(final WorkRequest request, final WorkContinuation continuation, final String name, final SettableValueFuture<Operation.State> future) {
        this.request = request;
        this.continuation = continuation;
        this.name = name;
        this.future = future;
    }

    @Override
    public void run() {
        final WorkDatabase db = continuation.database;
        final WorkSpec spec = EnqueueUtilsKt.wrapInConstraintTrackingWorkerIfNeeded(continuation.schedulers, request.getWorkSpec());
        // Set before the insert so the stored row carries the enqueue time.
        spec.lastEnqueueTime = System.currentTimeMillis();
        // One transaction, so a failure leaves no spec without its tags or name record.
        db.runInTransaction(() -> {
            db.workSpecDao().insertWorkSpec(spec);
            db.workTagDao().insertTags(spec.id, request.getTags());
            db.workNameDao().insert(new WorkName(name, spec.id));
        });
        // Scheduling runs after the commit, so schedulers find the inserted spec.
        Schedulers.schedule(continuation.configuration, db, continuation.schedulers);
        future.setValue(Operation.SUCCESS);
    }
}
