/*
 * Exercises the coroutine helpers in HelperUtils: dispatching an exception to registered handlers,
 * running a block against two ContinuationState objects, and resuming a callback safely. The
 * handler test adds handlers to the shared static list CoroutineExceptionHandlers.handlers and
 * sets a temporary uncaught-exception handler on the current thread. It restores both in finally,
 * so later tests see neither.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineHelpersTest {
    @Test
    public void handleCoroutineException() {
        RuntimeException cause = new RuntimeException("cause");
        List<String> calls = new ArrayList<>();
        // There are three handlers: one records the message, one throws a new exception, and one
        // rethrows the exception it was given.
        List<CoroutineExceptionHandler> handlers = CoroutineExceptionHandlers.handlers;
        handlers.add(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> {
            calls.add(e.getMessage());
            return Unit.INSTANCE;
        }));
        handlers.add(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> {
            throw new IllegalStateException("boom");
        }));
        handlers.add(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> {
            throw (RuntimeException) e;
        }));
        Thread th = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = th.getUncaughtExceptionHandler();
        // Records what reaches the thread's uncaught handler; each entry is the received
        // exception's cause followed by its suppressed list.
        th.setUncaughtExceptionHandler((t, e) -> calls.add(e.getCause() + " " + Arrays.toString(e.getSuppressed())));
        try {
            HelperUtils.handleCoroutineException(EmptyCoroutineContext.INSTANCE, cause);
        } finally {
            th.setUncaughtExceptionHandler(old);
            handlers.clear();
        }
        // Every handler is called in turn. The first records the message. The second handler's
        // failure reaches the thread as an exception caused by boom, with the original as
        // suppressed. The third handler's rethrow arrives with no cause and nothing suppressed.
        // Finally, an exception carrying a CoroutineNameMarker for the context as suppressed
        // reaches the thread.
        assertEquals(Arrays.asList("cause",
                "java.lang.IllegalStateException: boom [java.lang.RuntimeException: cause]",
                "null []",
                "null [unnamed.CoroutineNameMarker: EmptyCoroutineContext]"), calls);
    }

    @Test
    public void runCoroutineBlock() {
        // In the first call the block returns its first argument when handed a, and the call
        // yields b. A COROUTINE_SUSPENDED result passes through. Once a has a child, the call
        // reports suspended even though the block returned "done". An exception from the block
        // propagates unchanged.
        ContinuationState a = new ContinuationState(), b = new ContinuationState();
        assertSame(b, HelperUtils.runCoroutineBlock(a, b, (r, c) -> c == a ? r : null));
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        assertSame(suspended, HelperUtils.runCoroutineBlock(a, b, (r, c) -> suspended));
        a.children.add(new ContinuationState());
        assertSame(suspended, HelperUtils.runCoroutineBlock(a, b, (r, c) -> "done"));
        IllegalStateException boom = new IllegalStateException();
        assertSame(boom, assertThrows(IllegalStateException.class,
                () -> HelperUtils.runCoroutineBlock(b, a, (r, c) -> {
                    throw boom;
                })));
    }

    @Test
    public void resumeSafely() {
        // When the first callback succeeds, resumeSafely passes it EmptyCoroutine.INSTANCE and
        // leaves the second unused. If the first throws, the second receives a
        // CompletedWithException holding that exception, and the exception is rethrown.
        List<Object> got = new ArrayList<>();
        HelperUtils.resumeSafely(got::add, r -> fail());
        assertEquals(Arrays.asList(EmptyCoroutine.INSTANCE), got);
        IllegalStateException boom = new IllegalStateException();
        assertSame(boom, assertThrows(IllegalStateException.class, () -> HelperUtils.resumeSafely(r -> {
            throw boom;
        }, got::add)));
        assertSame(boom, ((CompletedWithException) got.get(1)).exception);
    }
}
