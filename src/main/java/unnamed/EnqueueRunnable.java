/*
 * Looks up unfinished work with the name. With none it runs EnqueueNewWorkRunnable. Otherwise it
 * rewrites the first match with the request's spec and tags through HelperUtils and marks the
 * future successful. A throwable from either path is set on the future.
 */
package unnamed;

import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.List;

/**
 * Enqueues the request under the name, or, when unfinished work has that name, updates that work
 * to the request. A failure completes the future.
 */
public final class EnqueueRunnable implements Runnable {
    private final WorkContinuation continuation;
    private final String name;
    private final SettableValueFuture<Operation.State> future;
    private final Runnable enqueueNew;
    private final WorkRequest request;

    public EnqueueRunnable(final WorkContinuation continuation, final String name, final SettableValueFuture<Operation.State> future, final androidx.work.impl.EnqueueNewWorkRunnable enqueueNew, final WorkRequest request) {
        this.continuation = continuation;
        this.name = name;
        this.future = future;
        this.enqueueNew = enqueueNew;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            final List<String> ids = continuation.database.workSpecDao().getUnfinishedWorkWithName(name);
            // The new-work path sets the future itself on success, so this branch returns without
            // setting it.
            if (ids.isEmpty()) {
                enqueueNew.run();
                return;
            }
            // The new WorkSpec takes the first id, so the existing row is rewritten instead of a
            // second one being added.
            HelperUtils.updateWorkSpec(continuation.processor, continuation.database, continuation.configuration, continuation.schedulers, new WorkSpec(ids.get(0), request.getWorkSpec()), request.getTags());
            future.setValue(Operation.SUCCESS);
        } catch (final Throwable t) {
            future.setException(t);
        }
    }
}
