/*
 * Tracks one native ad placement as a small state machine: request moves state to LOADING, and the
 * callback moves it to SUCCESS, or to FAILURE once the fallback unit has also failed. destroy
 * returns it to DEFAULT. Only one request is open at a time, because every request first cancels
 * the previous one. The loaded ad is owned here and is destroyed when it is replaced or on
 * destroy.
 */
package unnamed;

import com.app.photovideomakerex.googlead.AdLoadState;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads the native ad of one placement: asks for the first ad unit, and for the second when the
 * first fails. A loaded ad goes to the listener given to load. refresh asks again; destroy stops
 * an open request and releases the loaded ad; resume asks again when destroy left the listener
 * without an ad.
 */
public class AdLoader {
    public interface AdLoadListener {
        void onAdLoaded(UnifiedNativeAd nativeAd);
    }

    public final String adUnitId;
    public final String fallbackAdUnitId;
    public AdLoadListener listener;
    public NativeAdSource.Request request;
    public UnifiedNativeAd nativeAd;
    public AdLoadState state = AdLoadState.DEFAULT;

    public AdLoader(String adUnitId, String fallbackAdUnitId) {
        this.adUnitId = adUnitId;
        this.fallbackAdUnitId = fallbackAdUnitId;
    }

    public void load(AdLoadListener listener) {
        this.listener = listener;
        request(adUnitId);
    }

    public void refresh() {
        if (listener != null) {
            request(adUnitId);
        }
    }

    public void resume() {
        // Requires DEFAULT, so a request still LOADING or one that ended in FAILURE is not asked
        // again. Only destroy, which resets to DEFAULT and clears the ad, re-arms it.
        if (listener != null && nativeAd == null && state == AdLoadState.DEFAULT) {
            request(adUnitId);
        }
    }

    public void destroy() {
        cancel();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        state = AdLoadState.DEFAULT;
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    public void request(final String unitId) {
        cancel();
        state = AdLoadState.LOADING;
        request = NativeAdSource.request(unitId, new NativeAdSource.Callback() {
            @Override
            public void onAdLoaded(UnifiedNativeAd loadedAd) {
                // Cleared first so that a later cancel does not act on a request that has already
                // finished.
                request = null;
                // A different ad replacing the held one is destroyed first, so at most one loaded
                // ad is kept alive.
                if (nativeAd != null && nativeAd != loadedAd) {
                    nativeAd.destroy();
                }
                nativeAd = loadedAd;
                state = AdLoadState.SUCCESS;
                listener.onAdLoaded(loadedAd);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                request = null;
                // The failed unit is compared with the primary id: a primary failure retries with
                // the fallback unit, and a fallback failure settles at FAILURE.
                if (unitId.equals(adUnitId)) {
                    request(fallbackAdUnitId);
                } else {
                    state = AdLoadState.FAILURE;
                }
            }
        });
    }
}
