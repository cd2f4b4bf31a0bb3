package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future whose result c_3 is set once by compare-and-set: null while unset, an f while it
 * follows another future, then the value (i for null), a c (failure) or a b (cancellation).
 */
public abstract class b0<V> implements ListenableFutureSource<V> {
    static final Object i = new Object();

    volatile Object c_3;
    private final List<Runnable> listeners = new ArrayList<>();

    static final class h_3 {
        private static final AtomicReferenceFieldUpdater<b0, Object> C = AtomicReferenceFieldUpdater.newUpdater(b0.class, Object.class, "c_3");

        static boolean b(final b0<?> future, final Object expect, final Object update) {
            return C.compareAndSet(future, expect, update);
        }
    }

    static final class c {
        static final c b = new c(new Throwable("Failure occurred while trying to finish a future."));
        final Throwable a;

        c(final Throwable a) {
            this.a = a;
        }
    }

    static final class b {
        final boolean a;

        b(final boolean a) {
            this.a = a;
        }
    }

    /** Copies the source's result into the owner once the source is done. */
    static final class f<V> implements Runnable {
        final b0<V> a;
        final ListenableFutureSource<? extends V> b;

        f(final b0<V> a, final ListenableFutureSource<? extends V> b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void run() {
            if (h_3.b(a, this, e(b))) {
                b0.b(a);
            }
        }
    }

    /** Wakes the waiters and runs the listeners. */
    static void b(final b0<?> future) {
        final List<Runnable> run;
        synchronized (future) {
            future.notifyAll();
            run = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        run.forEach(Runnable::run);
    }

    /** The result to store for a done source. */
    static Object e(final ListenableFutureSource<?> source) {
        try {
            final Object v = source.get();
            return v == null ? i : v;
        } catch (final ExecutionException ex) {
            return new c(ex.getCause());
        } catch (final CancellationException ex) {
            return new b(false);
        } catch (final Throwable t) {
            return new c(t);
        }
    }

    @Override
    public void addListener(final Runnable listener, final Executor executor) {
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
        return c_3 != null && !(c_3 instanceof f);
    }

    @Override
    public boolean isCancelled() {
        return c_3 instanceof b;
    }

    /** A followed source is cancelled too. */
    @Override
    public boolean cancel(final boolean mayInterruptIfRunning) {
        for (Object v = c_3; v == null || v instanceof f; v = c_3) {
            if (h_3.b(this, v, new b(mayInterruptIfRunning))) {
                if (v != null) {
                    ((f<?>) v).b.cancel(mayInterruptIfRunning);
                }
                b(this);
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
        final Object v = c_3;
        if (v instanceof b) {
            throw new CancellationException();
        }
        if (v instanceof c) {
            throw new ExecutionException(((c) v).a);
        }
        return v == i ? null : (V) v;
    }
}
