package unnamed;

/**
 * A source of T items.
 */
public interface ListSource<T> {
}
