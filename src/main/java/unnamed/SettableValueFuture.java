package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Completes at most once: each setter wins only if no result is stored yet, and returns false
 * otherwise.
 */
public final class SettableValueFuture<V> extends b0<V> {
    public SettableValueFuture() {
        super();
    }

    public final boolean setValue(@Nullable final V v) {
        final Object value = v == null ? b0.i : v;
        // The compare-and-set expects null, so only the first result is kept.
        if (b0.h_3.b(this, null, value)) {
            b0.b(this);
            return true;
        }
        return false;
    }

    public final boolean setException(final Throwable t) {
        final b0.c failure = new b0.c(Objects.requireNonNull(t));
        if (b0.h_3.b(this, null, failure)) {
            b0.b(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(final ListenableFutureSource<? extends V> listenableFutureSource) {
        Objects.requireNonNull(listenableFutureSource);
        Object localValue = this.c_3;
        if (localValue == null) {
            // A source that is already done is copied now instead of being linked.
            if (listenableFutureSource.isDone()) {
                final Object value = b0.e(listenableFutureSource);
                if (!b0.h_3.b(this, null, value)) {
                    return false;
                }
                b0.b(this);
                return true;
            }
            final b0.f pending = new b0.f<>(this, listenableFutureSource);
            if (b0.h_3.b(this, null, pending)) {
                // If the listener can't be added, that failure replaces the pending link as the
                // result, and true is still returned.
                try {
                    listenableFutureSource.addListener(pending, ImmediateExecutor.INSTANCE);
                } catch (final Throwable t) {
                    b0.c failure;
                    try {
                        failure = new b0.c(t);
                    } catch (final Throwable t2) {
                        failure = b0.c.b;
                    }
                    b0.h_3.b(this, pending, failure);
                }
                return true;
            }
            localValue = this.c_3;
        }
        // A cancelled future propagates its cancellation to the given one
        if (localValue instanceof b0.b) {
            listenableFutureSource.cancel(((b0.b) localValue).a);
        }
        return false;
    }
}
