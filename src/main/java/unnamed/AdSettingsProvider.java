/*
 * Factory that hands out the AdConfig held by its module and refuses to return null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class AdSettingsProvider implements Factory {
    public final AdConfigModule source;

    public AdSettingsProvider(AdConfigModule module) {
        this.source = module;
    }

    public static AdSettingsProvider create(AdConfigModule module) {
        return new AdSettingsProvider(module);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with this message if the module
     * returns null, so any result that comes back is non-null.
     */
    public static AdConfig provideAdSettings(AdConfigModule module) {
        AdConfig config = module.getAdConfig();
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    @Override
    public final Object get() {
        return provideAdSettings(this.source);
    }
}
