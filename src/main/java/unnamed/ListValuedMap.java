package unnamed;

import java.util.List;

public interface ListValuedMap<K extends Object, V> extends e71<K, V> {
  /**
   * Narrows get to return a List of the key's values.
   */
  List<V> get(K key);
}
