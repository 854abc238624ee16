package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdOpenedCallback extends IInterface {
    /**
     * A remote interface call, so callers must handle RemoteException.
     */
    boolean onOpened(ObjectWrapperContract objectWrapperContract) throws RemoteException;
}
