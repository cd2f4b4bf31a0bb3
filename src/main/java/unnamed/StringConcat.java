/*
 * Static helpers for joining strings.
 */
package unnamed;

public final class StringConcat {
    public static String concatThree(final String a, final String b, final String c) {
        // Null arguments appear as the text null, as Java string concatenation gives.
        return a + b + c;
    }

    public static String concatFour(final String a, final String b, final String c, final String d) {
        return a + b + c + d;
    }

    /** Appends a and b to sb and returns its whole text. */
    public static String appendAndToString(final StringBuilder sb, final String a, final String b) {
        // sb is changed in place and still holds a and b afterwards.
        return sb.append(a).append(b).toString();
    }
}
