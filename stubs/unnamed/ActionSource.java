package unnamed;

/**
 * Stand-in for the ad SDK's source of a click action; the app only passes it on.
 */
public interface ActionSource {
}
