package unnamed;

/**
 * Stand-in for the ad SDK's video settings; the app only passes it on.
 */
public interface VideoSettings {
}
