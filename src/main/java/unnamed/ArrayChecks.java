/*
 * Two null guards that differ only in message: a parameter named x gives "Parameter x is null", a
 * value named x gives "x is null".
 */
package unnamed;

/**
 * Null checks whose NullPointerException names the parameter or value.
 */
public final class ArrayChecks {
    public static void checkParameterNotNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void checkValueNotNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }
}
