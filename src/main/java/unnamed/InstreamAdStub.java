/*
 * Receiving side of the instream ad binder interface. dispatchTransaction matches each transaction
 * code, reads that call's arguments from the data parcel and calls the abstract method the
 * subclass implements. It then writes a no-exception header and any result to the reply. Unknown
 * codes return false, meaning the transaction was not handled here.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class InstreamAdStub extends BinderStub implements InstreamAd {
    public InstreamAdStub() {
        super("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            case 7: {
                ObjectWrapper objectWrapper = this.getWrapper();
                // The no-exception header is written before the result, because the caller reads
                // the reply in that order.
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, objectWrapper);
                return true;
            }
            case 6: {
                this.attachWrapper(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case 5: {
                // Arguments are read in the order the caller wrote them: the wrapper binder first,
                // then the callback binder.
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder binder = data.readStrongBinder();
                InstreamAdCallback callback;
                // A null callback binder becomes a null callback rather than a proxy.
                if (binder == null) {
                    callback = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
                    // A same-process callback is used directly; a remote one is wrapped in
                    // InstreamAdCallbackProxy.
                    callback = queryLocalInterface instanceof InstreamAdCallback ? (InstreamAdCallback) queryLocalInterface : new InstreamAdCallbackProxy(binder);
                }
                this.registerCallback(wrapper, callback);
                reply.writeNoException();
                return true;
            }
            case 4: {
                this.destroy();
                reply.writeNoException();
                return true;
            }
            // Code 3 has no body and falls out of the switch to the getVideoController call below;
            // every other listed code returns inside the switch.
            case 3: 
        }
        VideoController videoController = this.getVideoController();
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, videoController);
        return true;
    }
}
