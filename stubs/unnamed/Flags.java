package unnamed;

/**
 * Stand-in for the ad SDK's flags that its internals read besides AdFlags.
 */
public final class Flags {
    public static final Flag<Boolean> SETTINGS_SYNC_ON_REQUEST = Flag.forBoolean("settings_sync_on_request", false);
    public static final Flag<Boolean> JSON_SIGNAL_ENABLED = Flag.forBoolean("json_signal_enabled", false);
    public static final Flag<Integer> SIGNALS_TIMEOUT_SECONDS = new Flag<>("signals_timeout_seconds", 10);
}
