/*
 * Acts on request events. When the SETTINGS_SYNC_ON_REQUEST flag is on, it gets settings info from
 * the tracker at event time. It passes that info, the context, the settings object and the
 * config's ad unit to the settings sync service. The session's notifyRequest is always called
 * afterwards.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzasu;
import com.google.android.gms.internal.ads.zzayt;

public final class SettingsSyncRequestListener implements AdRequestListener {
    public final Context context;
    public final AdConfig config;
    public final zzayt settings;
    public final AdTracker tracker;
    public final AdSession session;

    public SettingsSyncRequestListener(Context context, AdConfig config, zzayt settings, AdTracker tracker, AdSession session) {
        this.context = context;
        this.config = config;
        this.settings = settings;
        this.tracker = tracker;
        this.session = session;
    }

    @Override
    public final void onEvent(zzasu event) {
        // Sync runs only when this flag is on, but the request is notified either way.
        if (FlagConfig.getInstance().getValue(Flags.SETTINGS_SYNC_ON_REQUEST).booleanValue()) {
            // Read when the event arrives, not at construction, so it reflects the tracker's state
            // at that moment.
            SettingsInfo settingsInfo = this.tracker.getSettingsInfo();
            AdServices.getSettingsSync().sync(this.context, this.settings, this.config.adUnit, settingsInfo);
        }
        this.session.notifyRequest();
    }

    /**
     * Failures are ignored here, so only onEvent has any effect.
     */
    @Override
    public final void onFailure(AdResponse adResponse) {
    }
}
