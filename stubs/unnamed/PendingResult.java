package unnamed;

/**
 * Stand-in for the ad SDK's result of a background task; the app only passes it on.
 */
public interface PendingResult<T> {
}
