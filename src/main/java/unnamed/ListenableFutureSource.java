package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A Future that runs listeners on the given executor once it is done. */
public interface ListenableFutureSource<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
