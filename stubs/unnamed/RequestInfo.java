package unnamed;

/**
 * Stand-in for the ad SDK's request info.
 */
public interface RequestInfo {
    Object getInput();
}
