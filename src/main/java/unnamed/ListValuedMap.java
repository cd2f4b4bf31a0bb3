/*
 * Multi-valued map whose get returns the key's values as a List.
 */
package unnamed;

import java.util.List;

import org.apache.commons.collections4.MultiValuedMap;

public interface ListValuedMap<K, V> extends MultiValuedMap<K, V> {
  List<V> get(K key);
}
