package unnamed;

/**
 * Stand-in for the ad SDK's client info; the app only passes it on.
 */
public interface ClientInfo {
}
