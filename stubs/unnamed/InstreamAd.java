package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Stand-in for the ad SDK's remote instream ad, as InstreamAdStub serves it.
 */
public interface InstreamAd extends IInterface {
    ObjectWrapper getWrapper() throws RemoteException;

    void attachWrapper(IObjectWrapper wrapper) throws RemoteException;

    void registerCallback(IObjectWrapper wrapper, InstreamAdCallback callback) throws RemoteException;

    void destroy() throws RemoteException;

    VideoController getVideoController() throws RemoteException;
}
