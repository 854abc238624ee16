package unnamed;

/**
 * Stand-in for the ad SDK's listener action: what a broadcast does to each listener.
 */
public interface ValueAcceptor<T> {
    void accept(T listener);
}
