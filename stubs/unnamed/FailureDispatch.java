package unnamed;

import com.google.android.gms.internal.ads.zzvc;

/**
 * Stand-in for the ad SDK's report of a native ad load failure on the UI thread. The app's native ads
 * do not load through this loader, so there is nobody to report to.
 */
public final class FailureDispatch implements Runnable {
    public final NativeAdLoaderCallback callback;
    public final zzvc error;

    public FailureDispatch(NativeAdLoaderCallback callback, zzvc error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
    }
}
