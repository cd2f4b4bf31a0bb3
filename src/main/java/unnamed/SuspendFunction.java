/*
 * A two-argument function type, called with a receiver and a continuation.
 */
package unnamed;

/**
 * A suspend block taking a receiver and its completion; returns its result or
 * CoroutineSingletons.COROUTINE_SUSPENDED.
 */
public interface SuspendFunction {
    Object invoke(Object receiver, Object completion);
}
