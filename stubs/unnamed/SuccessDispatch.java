package unnamed;

/**
 * Stand-in for the ad SDK's report of a native ad load success on the UI thread. The app's native ads
 * do not load through this loader, so there is nobody to report to.
 */
public final class SuccessDispatch implements Runnable {
    public final NativeAdLoaderCallback callback;

    public SuccessDispatch(NativeAdLoaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
