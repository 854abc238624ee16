package unnamed;

/**
 * Stand-in for the ad SDK's action on one listener.
 */
public interface ListenerAction {
    void accept(Object listener);
}
