package unnamed;

/**
 * Stand-in for the ad SDK's dependency-injection module of the ad configuration.
 */
public interface AdConfigModule {
    AdConfig getAdConfig();
}
