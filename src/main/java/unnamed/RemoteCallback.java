/*
 * Binder-style callback receiving a RemoteEvent; each delivery may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void onEvent(RemoteEvent event) throws RemoteException;
}
