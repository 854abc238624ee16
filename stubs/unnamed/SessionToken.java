package unnamed;

/**
 * Stand-in for the ad SDK's session token; the app only passes it on.
 */
public interface SessionToken {
}
