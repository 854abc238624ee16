package unnamed;

/**
 * Stand-in for the ad SDK's ad response; the app only passes it on.
 */
public interface AdResponse {
}
