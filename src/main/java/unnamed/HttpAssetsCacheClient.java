/*
 * Connects to the remote HTTP assets cache service. It gives RemoteServiceClient the service
 * descriptor, the start action and a binder-to-interface converter. getService returns the
 * connected interface cast to HttpAssetsCacheService.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class HttpAssetsCacheClient extends RemoteServiceClient {
    public HttpAssetsCacheClient(Context context, Looper looper, ConnectionHelper.ConnectionCallbacks callbacks, ConnectionHelper.ConnectionFailedListener failedListener) {
        super(ContextUtils.resolveContext(context), looper, 166, callbacks, failedListener, null);
    }

    public final HttpAssetsCacheService getService() throws DeadObjectException {
        return (HttpAssetsCacheService) super.getConnectedService();
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in the same process yields its local object, which is returned directly; any
        // other binder is wrapped in HttpAssetsCacheProxy so calls go through it.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
        return localInterface instanceof HttpAssetsCacheService ? localInterface : new HttpAssetsCacheProxy(binder);

    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface, or local lookups never
        // succeed.
        return "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.HTTP";
    }
}
