/*
 * Reads the battery state as a task on the task creator and returns it as a pending BatteryInfo
 * holding a charge ratio and a charging flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class BatteryInfoProvider implements SignalSource<BatteryInfo> {
    public final ViewConfig taskCreator;
    public final Context context;

    public BatteryInfoProvider(ViewConfig executor, Context context) {
        this.taskCreator = executor;
        this.context = context;
    }

    @Override
    public final PendingResult<BatteryInfo> provide() {
        return this.taskCreator.submit(() -> {
            double ratio;
            boolean charging;
            IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            // Registering a null receiver for the sticky battery broadcast only returns its last
            // intent, or null if there is none, without subscribing to later updates.
            Intent batteryIntent = this.context.registerReceiver(null, intentFilter);
            if (batteryIntent != null) {
                int status = batteryIntent.getIntExtra("status", -1);
                int level = batteryIntent.getIntExtra("level", -1);
                int scale = batteryIntent.getIntExtra("scale", -1);
                double levelValue = level;
                double scaleValue = scale;
                // The ratio is level over scale; for example, level 45 with scale 100 gives 0.45.
                ratio = levelValue / scaleValue;
                // Status 2 and 5 are the platform's BatteryManager values for charging and full.
                charging = status == 2 || status == 5;
            } else {
                // With no battery intent, a ratio of -1.0 marks the level as unknown.
                ratio = -1.0d;
                charging = false;
            }
            return new BatteryInfo(ratio, charging);
        });
    }
}
