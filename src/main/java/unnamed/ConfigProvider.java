/*
 * Builds a new AppConfig on every get call by taking one value from each of five injected
 * providers: two strings, client info, storage config and settings config. The static create
 * method only wraps the constructor.
 */
package unnamed;

import javax.inject.Provider;

/** Dependency injection factory class for {@link AppConfig}. */
public final class ConfigProvider implements Factory {
    /**
     * Both String providers share a type, so argument order alone decides which becomes the API
     * key and which the app ID; swapping them still compiles.
     */
    public final Provider<String> apiKeyProvider;
    public final Provider<String> appIdProvider;
    public final Provider<ClientInfo>
            clientInfoProvider;
    public final Provider<StorageConfig> storageConfig;
    public final Provider<SettingsConfig> settingsConfig;

    public ConfigProvider(
            Provider<String> apiKeyProvider,
            Provider<String> appIdProvider,
            Provider<ClientInfo> clientInfoProvider,
            Provider<StorageConfig> storageConfig,
            Provider<SettingsConfig> settingsConfig) {
        this.apiKeyProvider = apiKeyProvider;
        this.appIdProvider = appIdProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.storageConfig = storageConfig;
        this.settingsConfig = settingsConfig;
    }

    @Override
    public final Object get() {
        // Values are passed in field order, so AppConfig's parameter order must match it.
        return new AppConfig(
                apiKeyProvider.get(), appIdProvider.get(), clientInfoProvider.get(), storageConfig.get(), settingsConfig.get());
    }

    public static ConfigProvider create(
            Provider<String> apiKeyProvider,
            Provider<String> appIdProvider,
            Provider<ClientInfo> clientInfoProvider,
            Provider<StorageConfig> storageConfig,
            Provider<SettingsConfig> settingsConfig) {
        return new ConfigProvider(
                apiKeyProvider, appIdProvider, clientInfoProvider, storageConfig, settingsConfig);
    }
}
