/*
 * An identity function over ContinuationCallback; the returned object is the same instance passed
 * in.
 */
package unnamed;

public final class ContinuationUnwrapper {
    /** This runtime has no interceptors, so a continuation is its own unwrapped form. */
    public static ContinuationCallback unwrap(final ContinuationCallback continuation) {
        return continuation;
    }
}
