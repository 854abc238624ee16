package unnamed;

/**
 * Stand-in for the ad SDK's access token of ExecutorFactory; the app only passes it on.
 */
public interface ExecutorFactoryAccess {
}
