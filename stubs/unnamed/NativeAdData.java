package unnamed;

/**
 * Stand-in for the ad SDK's loaded native ad (the type
 * {@link com.google.android.gms.ads.formats.UnifiedNativeAd} fills in): destroy releases it, and the
 * SDK's internals dispatch its events to a {@link Callback}.
 */
public class NativeAdData {
    public boolean destroyed;

    public interface Callback {
        void dispatch(NativeAdEvent event);
    }

    public void destroy() {
        destroyed = true;
    }
}
