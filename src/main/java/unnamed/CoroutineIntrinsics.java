/*
 * Validates an arity against the fixed value 2. checkArity(1, f) throws with the message "f is not
 * a function of arity 1".
 */
package unnamed;

public final class CoroutineIntrinsics {
    /** A SuspendFunction takes two arguments; any other arity throws ClassCastException. */
    public static void checkArity(final int arity, final SuspendFunction function) {
        if (arity != 2) {
            throw new ClassCastException(function + " is not a function of arity " + arity);
        }
    }
}
