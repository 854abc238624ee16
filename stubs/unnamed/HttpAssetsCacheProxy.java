package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's proxy of a remote HTTP assets cache service. No remote ad service runs here, so it
 * only holds the binder.
 */
public class HttpAssetsCacheProxy implements HttpAssetsCacheService {
    public final IBinder binder;

    public HttpAssetsCacheProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
