package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's proxy of a remote native ad loaded listener. No remote ad service runs here, so it
 * only holds the binder, and each call fails with RemoteException.
 */
public class NativeAdLoadedListenerProxy extends RemoteProxy implements NativeAdLoadedListener {
    public NativeAdLoadedListenerProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public void onAdLoaded(AdManager adManager) throws RemoteException {
        throw new RemoteException("No remote ad service");
    }
}
