package unnamed;

import java.util.Set;

/**
 * Stand-in for the ad SDK's listener broadcaster: broadcast runs the action for each registered
 * listener on that listener's executor.
 */
public class ListenerBroadcaster<T> {
    public final Set<ListenerHolder<T>> listeners;

    public ListenerBroadcaster(Set<ListenerHolder<T>> listeners) {
        this.listeners = listeners;
    }

    public void broadcast(ValueAcceptor<T> action) {
        for (ListenerHolder<T> holder : listeners) {
            holder.executor.execute(() -> action.accept(holder.listener));
        }
    }
}
