/*
 * Pins the completion rules of SettableValueFuture. The first of setValue, setException or
 * setFuture wins, and later calls return false. A future bound by setFuture takes the source's
 * result when the source completes. Cancelling a future passes the cancellation on to any future
 * set into it afterwards.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.*;

import org.junit.Test;

public class SettableValueFutureTest {
    private static SettableValueFuture<String> future() {
        return new SettableValueFuture<>();
    }

    @Test
    public void firstResultWinsAndExceptionIsThrown() throws Exception {
        var f = future();
        // An unset future times out instead of returning.
        assertThrows(TimeoutException.class, () -> f.get(1, TimeUnit.MILLISECONDS));
        assertTrue(f.setValue("a"));
        assertFalse(f.setValue("b"));
        assertFalse(f.setException(new IOException()));
        assertEquals("a", f.get(1, TimeUnit.SECONDS));

        var g = future();
        IOException boom = new IOException();
        assertTrue(g.setException(boom));
        assertSame(boom, assertThrows(ExecutionException.class, g::get).getCause());
    }

    @Test
    public void setFutureFollowsSourceAndPassesCancellationOn() throws Exception {
        var done = future();
        done.setValue(null);
        var f = future();
        // An already completed source completes the target at once, here with null.
        assertTrue(f.setFuture(done));
        assertNull(f.get());

        var source = future();
        var g = future();
        assertTrue(g.setFuture(source));
        // Once bound to a source, the target refuses a direct value.
        assertFalse(g.setValue("other"));
        source.setValue("z");
        assertEquals("z", g.get(1, TimeUnit.SECONDS));

        var cancelled = future();
        assertTrue(cancelled.cancel(false));
        var next = future();
        assertFalse(cancelled.setFuture(next));
        assertTrue(next.isCancelled());
        assertThrows(CancellationException.class, cancelled::get);
    }
}
