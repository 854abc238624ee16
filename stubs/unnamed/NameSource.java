package unnamed;

/**
 * Stand-in for the ad SDK's source of a name.
 */
public interface NameSource {
    String getName();
}
