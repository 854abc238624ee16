package unnamed;

/**
 * Stand-in for the ad SDK's video info; the app only passes it on.
 */
public interface VideoInfo {
}
