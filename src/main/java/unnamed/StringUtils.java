/*
 * Wraps String.endsWith: an empty suffix always matches, and a null s throws.
 */
package unnamed;

public final class StringUtils {
    public static boolean endsWith(final String s, final String suffix) {
        return s.endsWith(suffix);
    }
}
