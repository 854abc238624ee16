package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's proxy of a remote instream ad callback. No remote ad service runs here, so it
 * only holds the binder.
 */
public class InstreamAdCallbackProxy extends RemoteProxy implements InstreamAdCallback {
    public InstreamAdCallbackProxy(IBinder binder) {
        super(binder);
    }
}
