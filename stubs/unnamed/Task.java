package unnamed;

/**
 * Stand-in for the ad SDK's task; the app only passes it on.
 */
public interface Task {
}
