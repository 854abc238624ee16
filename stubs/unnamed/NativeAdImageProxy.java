package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's proxy of a remote native ad image. No remote ad service runs here, so it
 * only holds the binder.
 */
public class NativeAdImageProxy implements INativeAdImage {
    public final IBinder binder;

    public NativeAdImageProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
