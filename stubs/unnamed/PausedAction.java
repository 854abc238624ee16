package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the ad SDK's forwarded onActivityPaused call (see WeakLifecycleForwarder).
 */
public final class PausedAction implements LifecycleAction {
    public final Activity activity;

    public PausedAction(WeakLifecycleForwarder forwarder, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPaused(activity);
    }
}
