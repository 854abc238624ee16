package unnamed;

/**
 * Stand-in for the ad SDK's ad configuration.
 */
public class AdConfig {
    public String adUnit;
}
