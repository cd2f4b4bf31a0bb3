/*
 * A one-method interface; callers get an untyped Object back and must cast it.
 */
package unnamed;

public interface Addressable {
    /** Builds a new object. */
    Object construct();
}
