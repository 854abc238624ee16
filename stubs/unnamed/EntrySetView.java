package unnamed;

import java.util.AbstractSet;

/**
 * Stand-in for protobuf's entry set view of a SortedArrayMap.
 */
public abstract class EntrySetView extends AbstractSet<Object> {
    public final SortedArrayMap<?, ?> map;

    public EntrySetView(SortedArrayMap<?, ?> map, Object unused) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }
}
