package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's proxy of a remote instream ad callback. No remote ad service runs here, so it
 * only holds the binder.
 */
public class InstreamAdCallbackProxy implements InstreamAdCallback {
    public final IBinder binder;

    public InstreamAdCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
