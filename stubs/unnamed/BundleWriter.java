package unnamed;

/**
 * Stand-in for the ad SDK's writer of one value into a request Bundle.
 */
public interface BundleWriter {
    void applyTo(Object bundle);
}
