package unnamed;

import java.util.Set;

/**
 * Stand-in for the ad SDK's broadcaster of ListenerItem listeners.
 */
public class ListenerSet extends ListenerBroadcaster<ListenerItem> {
    public ListenerSet(Set<ListenerHolder<ListenerItem>> listeners) {
        super(listeners);
    }
}
