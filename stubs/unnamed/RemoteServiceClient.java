package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's client of a remote Google Play service. No such service runs here,
 * so the client never connects and asking for the service throws DeadObjectException.
 */
public abstract class RemoteServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public IInterface service;

    /**
     * Callbacks, failure listener and package name are dropped, so no connection callback ever
     * fires, unlike the real client.
     */
    public RemoteServiceClient(Context context, Looper looper, int serviceId, ConnectionHelper.ConnectionCallbacks callbacks,
            ConnectionHelper.ConnectionFailedListener failedListener, String packageName) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
    }

    public IInterface getConnectedService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();
}
