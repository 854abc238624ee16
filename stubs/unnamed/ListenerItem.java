package unnamed;

/**
 * Stand-in for the ad SDK's listener kind that ListenerSet holds.
 */
public interface ListenerItem {
}
