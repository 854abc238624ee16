/*
 * Binder interface with one call, which passes an AdRequestParcel and a wrapped object to the
 * remote side and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteResultInterface extends IInterface {
	public void notifyResult(AdRequestParcel adRequestPar, IObjectWrapper objWrapCont) throws RemoteException;
}
