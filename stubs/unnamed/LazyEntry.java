package unnamed;

import java.util.Map;

/**
 * Stand-in for protobuf's map entry whose value is a LazyField.
 */
public class LazyEntry<K> {
    public final Map.Entry<K, ?> entry;

    public LazyEntry(Map.Entry<K, ?> entry, Object unused) {
        this.entry = entry;
    }
}
