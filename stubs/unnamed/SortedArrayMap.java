package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for protobuf's small sorted map, on a TreeMap.
 */
public class SortedArrayMap<K extends Comparable<K>, V> extends TreeMap<K, V> {
    public Iterator<Map.Entry<K, V>> entryIterator() {
        return entrySet().iterator();
    }
}
