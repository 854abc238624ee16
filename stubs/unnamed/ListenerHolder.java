package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's listener holder: a listener and the executor it is called on.
 */
public class ListenerHolder<T> {
    public final T listener;
    public final Executor executor;

    public ListenerHolder(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
