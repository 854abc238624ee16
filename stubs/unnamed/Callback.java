package unnamed;

/**
 * Stand-in for the ad SDK's callback on one listener.
 */
public interface Callback {
    void invoke(Object listener);
}
