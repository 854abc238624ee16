package unnamed;

/**
 * Stand-in for the ad SDK's wrapped ad object; the app only passes it on.
 */
public interface AdObjectWrapper {
}
