package unnamed;

import com.google.android.gms.internal.ads.zzbzk;
import com.google.android.gms.internal.ads.zzvc;

/**
 * Stand-in for the ad SDK's ad event listener: the app's listeners (SplashScreen, the preview's
 * interstitial) override onAdClosed, the SDK's internals (AdEventDispatcher, AdEventForwarder,
 * AdManager) the others. Every event does nothing unless overridden.
 */
public interface AdEventListener {

    default void onAdClosed() {
    }

    default void onAdFailedToLoad(zzvc error) {
    }

    default void onAdEvent(zzvc event) {
    }

    default void onEvent(zzbzk event) {
    }
}
