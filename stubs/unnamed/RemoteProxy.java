package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ad SDK's base of its proxies to remote interfaces. No remote ad service runs
 * here, so a proxy only holds the binder.
 */
public abstract class RemoteProxy implements IInterface {
    public final IBinder binder;

    public RemoteProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
