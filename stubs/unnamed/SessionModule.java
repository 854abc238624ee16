package unnamed;

/**
 * Stand-in for the ad SDK's dependency-injection module of a session token; the app only passes it on.
 */
public interface SessionModule {
}
