/*
 * Static helpers that pass suppressed-exception linking and continuation resumption on to the
 * objects given.
 */
package unnamed;

public final class ExceptionUtils {
    public static void addSuppressed(final Throwable target, final Throwable suppressed) {
        // Throws when both arguments are the same Throwable. Does nothing if target was built with
        // suppression disabled.
        target.addSuppressed(suppressed);
    }

    /**
     * Resumes continuation with value at once; this runtime has no dispatchers or cancellation,
     * so onCancellation goes unused.
     */
    public static void resumeCancellable(final Object value, final ContinuationCallback continuation, final Object onCancellation) {
        continuation.resumeWith(value);
    }
}
