package unnamed;

/**
 * Stand-in for the ad SDK's listener on a native ad load.
 */
public interface LoadStateListener {
    void onLoaded(LoadedNativeAd ad);

    void onLoadFailed();
}
