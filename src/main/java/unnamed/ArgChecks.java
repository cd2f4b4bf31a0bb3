/*
 * Guards an argument against null, failing with IllegalArgumentException, not
 * NullPointerException, and the caller's message.
 */
package unnamed;

public final class ArgChecks {
    /** Throws IllegalArgumentException with message when value is null. */
    public static void checkNotNull(final Object value, final String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
