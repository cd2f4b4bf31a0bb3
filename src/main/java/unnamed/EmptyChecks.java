/*
 * Example: "  " trims to empty and counts as blank; " a " does not.
 */
package unnamed;

public final class EmptyChecks {
    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(final String s) {
        return s == null || s.trim().isEmpty();
    }
}
