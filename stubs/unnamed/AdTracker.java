package unnamed;

/**
 * Stand-in for the ad SDK's request tracker.
 */
public interface AdTracker {
    SettingsInfo getSettingsInfo();
}
