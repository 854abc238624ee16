package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's proxy of a remote HTTP assets cache service. No remote ad service runs here, so it
 * only holds the binder.
 */
public class HttpAssetsCacheProxy extends RemoteProxy implements HttpAssetsCacheService {
    public HttpAssetsCacheProxy(IBinder binder) {
        super(binder);
    }
}
