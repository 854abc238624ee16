package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the ad SDK's forwarded onActivityStarted call (see WeakLifecycleForwarder).
 */
public final class StartedAction implements LifecycleAction {
    public final Activity activity;

    public StartedAction(WeakLifecycleForwarder forwarder, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityStarted(activity);
    }
}
