package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's action on a remote listener.
 */
public interface RemoteConsumer {
    void accept(Object listener) throws RemoteException;
}
