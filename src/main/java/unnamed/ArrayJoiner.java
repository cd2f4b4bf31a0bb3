/*
 * Joins with String.join, so {"a", "b"} gives "a, b".
 */
package unnamed;

public final class ArrayJoiner {
    /** The names separated by ", ". */
    public static String joinToString(final String[] names) {
        return String.join(", ", names);
    }
}
