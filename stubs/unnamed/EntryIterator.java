/*
 * remove() is not overridden, so it throws UnsupportedOperationException, unlike protobuf's
 * iterator, which removes the entry.
 */
package unnamed;

import java.util.Iterator;

/**
 * Stand-in for protobuf's entry iterator of a SortedArrayMap.
 */
public class EntryIterator implements Iterator<Object> {
    public final Iterator<?> entries;

    public EntryIterator(SortedArrayMap<?, ?> map) {
        entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
