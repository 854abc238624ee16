package unnamed;

/**
 * Stand-in for the ad SDK's remote event; the app only passes it on.
 */
public interface RemoteEvent {
}
