package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's proxy of a remote native ad image. No remote ad service runs here, so it
 * only holds the binder.
 */
public class NativeAdImageProxy extends RemoteProxy implements INativeAdImage {
    public NativeAdImageProxy(IBinder binder) {
        super(binder);
    }
}
