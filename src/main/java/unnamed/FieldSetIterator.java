/*
 * Wraps a map-entry iterator and passes entries through unchanged, except entries whose value is a
 * LazyField, which come back wrapped in a LazyEntry. Removal is forwarded to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class FieldSetIterator<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> iterator;

    public FieldSetIterator(Iterator<Map.Entry<K, Object>> iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = this.iterator.next();
        return entry.getValue() instanceof LazyField ? new LazyEntry<>(entry, null) : entry;
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
