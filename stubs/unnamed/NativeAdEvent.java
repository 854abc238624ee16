package unnamed;

/**
 * Stand-in for the ad SDK's event of a loaded native ad.
 */
public class NativeAdEvent {
    public final AdManager manager;

    public NativeAdEvent(AdManager manager) {
        this.manager = manager;
    }
}
