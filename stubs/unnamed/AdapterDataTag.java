package unnamed;

/**
 * Stand-in for the ad SDK's tag of AdapterDataWriter's constructor; the app only passes it on.
 */
public interface AdapterDataTag {
}
