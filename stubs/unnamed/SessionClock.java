package unnamed;

/**
 * Stand-in for the ad SDK's session clock; the app only passes it on.
 */
public interface SessionClock {
}
