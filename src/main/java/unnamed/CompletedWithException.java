/*
 * AdErrorFactory.createFailure builds one from a throwable; only the exception is kept.
 */
package unnamed;

/**
 * The state or result of a coroutine that failed with exception.
 */
public final class CompletedWithException {
    public final Throwable exception;

    public CompletedWithException(final boolean handled, final Throwable exception) {
        this.exception = exception;
    }
}
