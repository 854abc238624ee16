package unnamed;

/**
 * Stand-in for the ad SDK's mediation adapter info; the app only passes it on.
 */
public interface PublisherAdapterInfo {
}
