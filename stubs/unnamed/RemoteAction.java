package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's call on a remote listener.
 */
public interface RemoteAction {
    void writeTo(Object listener) throws RemoteException;
}
