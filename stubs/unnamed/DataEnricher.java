package unnamed;

/**
 * Stand-in for the ad SDK's writer of device data into a request Bundle.
 */
public interface DataEnricher {
    void apply(Object bundle);
}
