package unnamed;

/**
 * Stand-in for the ad SDK's remote ad image; the app only passes it on.
 */
public interface AdImage {
}
