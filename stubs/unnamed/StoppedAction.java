package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the ad SDK's forwarded onActivityStopped call (see WeakLifecycleForwarder).
 */
public final class StoppedAction implements LifecycleAction {
    public final Activity activity;

    public StoppedAction(WeakLifecycleForwarder forwarder, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityStopped(activity);
    }
}
