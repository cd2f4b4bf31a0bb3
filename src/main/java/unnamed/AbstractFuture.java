/*
 * Implements a ListenableFuture whose value field moves once from unset to final by
 * compare-and-set, possibly through a SetFuture while it mirrors another future. Whatever makes it
 * final then calls complete. complete wakes threads blocked in get, under the future's monitor,
 * and runs the listeners queued by addListener. result turns the final value back into a return or
 * an exception.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future whose result value is set once by compare-and-set: null while unset, a SetFuture while
 * it follows another future, then the value (NULL for null), a Failure or a Cancellation.
 */
public abstract class AbstractFuture<V> implements ListenableFuture<V> {
    static final Object NULL = new Object();

    /**
     * Volatile so isDone and result see the latest state without locking; this class writes it
     * only through casValue.
     */
    volatile Object value;
    /**
     * Guarded by the future's monitor; complete empties it, so each queued listener runs once.
     */
    private final List<Runnable> listeners = new ArrayList<>();

    static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<AbstractFuture, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "value");

        static boolean casValue(final AbstractFuture<?> future, final Object expect, final Object update) {
            return VALUE_UPDATER.compareAndSet(future, expect, update);
        }
    }

    static final class Failure {
        static final Failure FALLBACK_INSTANCE = new Failure(new Throwable("Failure occurred while trying to finish a future."));
        final Throwable exception;

        Failure(final Throwable exception) {
            this.exception = exception;
        }
    }

    static final class Cancellation {
        final boolean wasInterrupted;

        Cancellation(final boolean wasInterrupted) {
            this.wasInterrupted = wasInterrupted;
        }
    }

    /** Copies the source's result into the owner once the source is done. */
    static final class SetFuture<V> implements Runnable {
        final AbstractFuture<V> owner;
        final ListenableFuture<? extends V> future;

        SetFuture(final AbstractFuture<V> owner, final ListenableFuture<? extends V> future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public void run() {
            // Runs once the source is done, since getFutureValue calls its blocking get. The CAS
            // fails if cancel already replaced this SetFuture, and the copied value is then
            // dropped.
            if (AtomicHelper.casValue(owner, this, getFutureValue(future))) {
                complete(owner);
            }
        }
    }

    /** Wakes the waiters and runs the listeners. */
    static void complete(final AbstractFuture<?> future) {
        final List<Runnable> run;
        // notifyAll needs the monitor that get waits on. Listeners are copied and cleared under it
        // but run after it is released, so their code never holds this future's lock.
        synchronized (future) {
            future.notifyAll();
            run = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        run.forEach(Runnable::run);
    }

    /** The result to store for a done source. */
    static Object getFutureValue(final ListenableFuture<?> source) {
        try {
            final Object v = source.get();
            // A null result is stored as NULL because a null field means unset.
            return v == null ? NULL : v;
        } catch (final ExecutionException ex) {
            // Keeping only the cause means result wraps it in one ExecutionException, not two.
            return new Failure(ex.getCause());
        } catch (final CancellationException ex) {
            return new Cancellation(false);
        } catch (final Throwable t) {
            // Anything else get throws, InterruptedException included, is stored as a failure.
            return new Failure(t);
        }
    }

    @Override
    public void addListener(final Runnable listener, final Executor executor) {
        // isDone is checked and the listener added under the same monitor that complete takes. So
        // a listener is either queued before the list is drained or run at once, never lost.
        synchronized (this) {
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean isDone() {
        // A SetFuture in value still counts as pending.
        return value != null && !(value instanceof SetFuture);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    /** A followed source is cancelled too. */
    @Override
    public boolean cancel(final boolean mayInterruptIfRunning) {
        // Retries while value is unset or a SetFuture; once it is final, the loop ends and false
        // is returned. If a SetFuture was replaced, the followed source is cancelled with the same
        // flag.
        for (Object v = value; v == null || v instanceof SetFuture; v = value) {
            if (AtomicHelper.casValue(this, v, new Cancellation(mayInterruptIfRunning))) {
                if (v != null) {
                    ((SetFuture<?>) v).future.cancel(mayInterruptIfRunning);
                }
                complete(this);
                return true;
            }
        }
        return false;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return result();
    }

    @Override
    public V get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wake waits only for the remaining nanoseconds. A
        // timeout of 0 throws TimeoutException at once unless the future is already done.
        final long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                final long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    @SuppressWarnings("unchecked")
    private V result() throws ExecutionException {
        final Object v = value;
        if (v instanceof Cancellation) {
            throw new CancellationException();
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL ? null : (V) v;
    }
}
