package unnamed;

/**
 * Stand-in for the ad SDK's remote ad load listener, as its internals (AdManager, ResponseWriter)
 * call it.
 */
public interface AdLoadListener {

    void onAdFailedToLoad(int errorCode);
}
