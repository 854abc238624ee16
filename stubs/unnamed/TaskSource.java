package unnamed;

/**
 * Stand-in for the ad SDK's task source; the app only passes it on.
 */
public interface TaskSource {
}
