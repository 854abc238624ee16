package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the ad SDK's forwarded onActivityResumed call (see WeakLifecycleForwarder).
 */
public final class ResumedAction implements LifecycleAction {
    public final Activity activity;

    public ResumedAction(WeakLifecycleForwarder forwarder, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityResumed(activity);
    }
}
