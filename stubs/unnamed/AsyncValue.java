package unnamed;

/**
 * Stand-in for the ad SDK's value computed in the background; the app only passes it on.
 */
public interface AsyncValue<T> {
}
