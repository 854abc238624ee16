package unnamed;

/**
 * Stand-in for the ad SDK's listener on a loaded unified native ad.
 */
public abstract class BaseEventListener {
    public abstract void onEvent(AdManager manager);
}
