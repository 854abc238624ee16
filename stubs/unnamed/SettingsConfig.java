package unnamed;

/**
 * Stand-in for the ad SDK's settings config; the app only passes it on.
 */
public interface SettingsConfig {
}
