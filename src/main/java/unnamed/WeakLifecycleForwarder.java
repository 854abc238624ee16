/*
 * Lifecycle callback registered with an Application that forwards each activity event to a target
 * callbacks object held only weakly, so the forwarder does not keep that target alive. Each
 * lifecycle method wraps its arguments in an action object and hands it to dispatch. Dispatch
 * applies the action while the target is still reachable. Once the target has been collected, the
 * forwarder unregisters itself from the application on the next event.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class WeakLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final WeakReference<Application.ActivityLifecycleCallbacks> callbacksRef;
    /**
     * Not synchronized, so it relies on lifecycle events arriving on one thread.
     */
    public boolean unregistered = false;

    public WeakLifecycleForwarder(Application application,
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        this.callbacksRef = new WeakReference<>(activityLifecycleCallbacks);
        this.application = application;
    }

    public final void dispatch(LifecycleAction action) {
        // Exceptions thrown by the target or by unregistering are caught and dropped here, so they
        // do not reach the caller of the lifecycle method.
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                action.apply(activityLifecycleCallbacks);
            } else if (!this.unregistered) {
                // the target was collected, so stop listening once
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Each event gets its own action type carrying this forwarder and the event arguments, and
        // is routed through dispatch.
        dispatch(new CreatedAction(this, activity, bundle));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        dispatch(new DestroyedAction(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        dispatch(new PausedAction(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        dispatch(new ResumedAction(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        dispatch(new SaveStateAction(this, activity, bundle));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        dispatch(new StartedAction(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        dispatch(new StoppedAction(this, activity));
    }
}
