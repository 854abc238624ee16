/*
 * Binder interface with one remote call that takes a wrapped object and returns a boolean.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdOpenedCallback extends IInterface {
    boolean onOpened(IObjectWrapper objectWrapper) throws RemoteException;
}
