/*
 * A future completed from outside, by setting a value, an exception or another listenable future.
 * Each set is a compare-and-set on the shared value field that succeeds only while the field is
 * still null, so only the first setter wins and later calls return false. A direct value or
 * failure completes the future at once. A pending future instead installs a placeholder that
 * finishes this one when it is done.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class SettableValueFuture<V> extends AbstractFuture<V> {
    public SettableValueFuture() {
        super();
    }

    public final boolean setValue(@Nullable final V v) {
        // Null is stored as the NULL sentinel because a null field means not set yet.
        final Object value = v == null ? AbstractFuture.NULL : v;
        if (AbstractFuture.AtomicHelper.casValue(this, null, value)) {
            AbstractFuture.complete(this);
            return true;
        }
        return false;
    }

    public final boolean setException(final Throwable t) {
        final AbstractFuture.Failure failure = new AbstractFuture.Failure(Objects.requireNonNull(t));
        if (AbstractFuture.AtomicHelper.casValue(this, null, failure)) {
            AbstractFuture.complete(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(final ListenableFuture<? extends V> listenableFuture) {
        Objects.requireNonNull(listenableFuture);
        Object localValue = this.value;
        if (localValue == null) {
            // An already-done future's outcome is copied at once, so no listener is needed.
            if (listenableFuture.isDone()) {
                final Object value = AbstractFuture.getFutureValue(listenableFuture);
                if (!AbstractFuture.AtomicHelper.casValue(this, null, value)) {
                    return false;
                }
                AbstractFuture.complete(this);
                return true;
            }
            // The SetFuture placeholder claims this future, and its listener runs on
            // ImmediateExecutor when listenableFuture finishes.
            final AbstractFuture.SetFuture pending = new AbstractFuture.SetFuture<>(this, listenableFuture);
            if (AbstractFuture.AtomicHelper.casValue(this, null, pending)) {
                try {
                    listenableFuture.addListener(pending, ImmediateExecutor.INSTANCE);
                } catch (final Throwable t) {
                    AbstractFuture.Failure failure;
                    try {
                        failure = new AbstractFuture.Failure(t);
                    } catch (final Throwable t2) {
                        failure = AbstractFuture.Failure.FALLBACK_INSTANCE;
                    }
                    // If the listener can't be added, the placeholder is swapped for a failure,
                    // using a shared fallback if building the failure throws. True is still
                    // returned because this future was claimed.
                    AbstractFuture.AtomicHelper.casValue(this, pending, failure);
                }
                return true;
            }
            // The race was lost, so the field is re-read to see whether a concurrent setter
            // cancelled this future.
            localValue = this.value;
        }
        // A cancelled future propagates its cancellation to the given one
        if (localValue instanceof AbstractFuture.Cancellation) {
            listenableFuture.cancel(((AbstractFuture.Cancellation) localValue).wasInterrupted);
        }
        return false;
    }
}
