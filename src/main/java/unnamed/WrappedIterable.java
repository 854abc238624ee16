/*
 * Entry-set view of a SortedArrayMap whose iterator returns a new EntryIterator over that map on
 * each call.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedIterable extends EntrySetView {
    public final SortedArrayMap wrapper;

    public WrappedIterable(SortedArrayMap wrapper) {
        super(wrapper, null);
        this.wrapper = wrapper;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.wrapper);
    }

}
