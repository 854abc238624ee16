package unnamed;

/**
 * Stand-in for the ad SDK's request configuration.
 */
public class RequestConfig {
    public String target;
}
