package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's native ad loading service. The service is not rebuilt: a request stays
 * open and loads no ad until a test's own call answers it with {@link #deliver} or {@link #fail}.
 */
public final class NativeAdSource {
    public static final List<Request> openRequests = new ArrayList<>();

    public interface Callback {
        void onAdLoaded(UnifiedNativeAd nativeAd);

        void onAdFailedToLoad(int errorCode);
    }

    public static final class Request {
        public final String adUnitId;
        public final Callback callback;

        Request(String adUnitId, Callback callback) {
            this.adUnitId = adUnitId;
            this.callback = callback;
        }

        public void cancel() {
            synchronized (openRequests) {
                openRequests.remove(this);
            }
        }
    }

    private NativeAdSource() {
    }

    public static Request request(String adUnitId, Callback callback) {
        Request request = new Request(adUnitId, callback);
        synchronized (openRequests) {
            openRequests.add(request);
        }
        return request;
    }

    /**
     * Answers every open request for the ad unit with the ad.
     */
    public static void deliver(String adUnitId, UnifiedNativeAd nativeAd) {
        List<Request> answered = take(adUnitId);
        for (Request request : answered) {
            request.callback.onAdLoaded(nativeAd);
        }
    }

    /**
     * Fails every open request for the ad unit.
     */
    public static void fail(String adUnitId, int errorCode) {
        List<Request> answered = take(adUnitId);
        for (Request request : answered) {
            request.callback.onAdFailedToLoad(errorCode);
        }
    }

    private static List<Request> take(String adUnitId) {
        List<Request> taken = new ArrayList<>();
        synchronized (openRequests) {
            for (Request request : openRequests) {
                if (request.adUnitId.equals(adUnitId)) {
                    taken.add(request);
                }
            }
            openRequests.removeAll(taken);
        }
        return taken;
    }
}
