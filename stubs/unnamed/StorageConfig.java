package unnamed;

/**
 * Stand-in for the ad SDK's storage config; the app only passes it on.
 */
public interface StorageConfig {
}
