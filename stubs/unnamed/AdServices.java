package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzayt;

/**
 * Stand-in for the ad SDK's service registry; only its settings sync is asked for. No settings
 * server runs here, so a sync sends nothing.
 */
public final class AdServices {
    private static final SettingsSync SETTINGS_SYNC = new SettingsSync();

    public static SettingsSync getSettingsSync() {
        return SETTINGS_SYNC;
    }

    /**
     * Syncs the ad unit's settings with the ad server.
     */
    public static final class SettingsSync {
        public void sync(Context context, zzayt versionInfo, String adUnit, SettingsInfo settingsInfo) {
        }
    }
}
