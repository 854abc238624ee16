package unnamed;

/**
 * Stand-in for the ad SDK's loaded native ad.
 */
public interface LoadedNativeAd {
    EventDispatcher getEventDispatcher();

    /**
     * Sends the ad's events to one listener.
     */
    interface EventDispatcher {
        void setListener(AdEventListener listener);
    }
}
