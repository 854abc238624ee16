/*
 * Replays onActivitySaveInstanceState on the callbacks with its activity and bundle.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK's forwarded onActivitySaveInstanceState call (see WeakLifecycleForwarder).
 */
public final class SaveStateAction implements LifecycleAction {
    public final Activity activity;
    public final Bundle bundle;

    public SaveStateAction(WeakLifecycleForwarder forwarder, Activity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void apply(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivitySaveInstanceState(activity, bundle);
    }
}
