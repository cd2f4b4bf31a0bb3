package unnamed;

import java.util.Collection;

/**
 * A map holding several values per key.
 */
public interface e71<K, V> {
    Collection<V> get(K key);
}
