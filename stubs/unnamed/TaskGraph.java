package unnamed;

/**
 * Stand-in for the ad SDK's task graph.
 */
public interface TaskGraph extends TaskFactory {
}
