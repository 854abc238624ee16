package unnamed;

/**
 * Stand-in for the ad SDK's source of one request signal.
 */
public interface SignalSource<T> {
    PendingResult<T> provide();
}
