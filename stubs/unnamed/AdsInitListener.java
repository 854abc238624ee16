package unnamed;

/**
 * Stand-in for the ad SDK's initialisation listener.
 */
public interface AdsInitListener {

    void onInitComplete(AdsInitStatus initializationStatus);
}
