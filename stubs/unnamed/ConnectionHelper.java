package unnamed;

/**
 * Stand-in for the ad SDK's remote service connection callbacks.
 */
public final class ConnectionHelper {
    private ConnectionHelper() {
    }

    /**
     * Told when the service connects or is suspended.
     */
    public interface ConnectionCallbacks {
    }

    /**
     * Told when the service fails to connect.
     */
    public interface ConnectionFailedListener {
    }
}
