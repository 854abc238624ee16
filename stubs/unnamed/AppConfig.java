package unnamed;

/**
 * Stand-in for the ad SDK's app configuration.
 */
public class AppConfig {
    public final String apiKey;
    public final String appId;
    public final ClientInfo clientInfo;
    public final StorageConfig storageConfig;
    public final SettingsConfig settingsConfig;

    public AppConfig(String apiKey, String appId, ClientInfo clientInfo, StorageConfig storageConfig, SettingsConfig settingsConfig) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.clientInfo = clientInfo;
        this.storageConfig = storageConfig;
        this.settingsConfig = settingsConfig;
    }
}
