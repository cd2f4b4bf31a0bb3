/*
 * Holds the COMPLETING_MARKER sentinel, compared by identity, and an identity unboxState, so a
 * state and its value are one object.
 */
package unnamed;

public final class CoroutineResultHelpers {
    /** Returned by ContinuationState.completeWith while it waits to complete. */
    public static final Object COMPLETING_MARKER = new Object();

    /** States hold plain values unboxed, so a state is its own value. */
    public static Object unboxState(final Object state) {
        return state;
    }
}
