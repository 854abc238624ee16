package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the ad SDK's forwarded onActivityDestroyed call (see WeakLifecycleForwarder).
 */
public final class DestroyedAction implements LifecycleAction {
    public final Activity activity;

    public DestroyedAction(WeakLifecycleForwarder forwarder, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityDestroyed(activity);
    }
}
