package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's remote listener on a loaded native ad.
 */
public interface NativeAdLoadedListener extends IInterface {
    void onAdLoaded(AdManager adManager) throws RemoteException;
}
