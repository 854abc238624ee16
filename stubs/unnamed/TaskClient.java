package unnamed;

/**
 * Stand-in for the ad SDK's task client; the app only passes it on.
 */
public interface TaskClient {
}
