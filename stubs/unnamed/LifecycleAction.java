package unnamed;

import android.app.Application;

/**
 * Stand-in for the ad SDK's call on activity lifecycle callbacks.
 */
public interface LifecycleAction {
    void apply(Application.ActivityLifecycleCallbacks callbacks);
}
