package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface. notifyResult can throw RemoteException when the call crosses processes.
 */
public interface RemoteResultInterface extends IInterface {
	public void notifyResult(AdRequestParcel adRequestPar, ObjectWrapperContract objWrapCont) throws RemoteException;
}
