/*
 * Fans one onDone call out, through broadcast, to the DoneListener holders passed to the
 * constructor.
 */
package unnamed;

import java.util.Set;

public final class AdImpressionDispatcher extends ListenerBroadcaster<DoneListener> implements DoneListener {

    public AdImpressionDispatcher(Set<ListenerHolder<DoneListener>> set) {
        super(set);
    }

    @Override
    public final void onDone() {
        broadcast(DoneListener::onDone);
    }
}
