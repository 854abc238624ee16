package unnamed;

/**
 * Stand-in for the ad SDK's settings info; the app only passes it on.
 */
public interface SettingsInfo {
}
