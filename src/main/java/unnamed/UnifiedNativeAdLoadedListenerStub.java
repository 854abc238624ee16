/*
 * Binder stub for the unified native ad loaded listener: asInterface turns a binder into a
 * listener, and dispatchTransaction decodes incoming calls and passes the ad to onAdLoaded.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UnifiedNativeAdLoadedListenerStub extends BinderStub implements NativeAdLoadedListener {

    /**
     * Creates a UnifiedNativeAdLoadedListenerStub object.
     */
    public UnifiedNativeAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }

    public static NativeAdLoadedListener asInterface(IBinder binder) {
        // A null binder gives null; a binder from the same process returns its own listener, and a
        // remote one is wrapped in a proxy.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
        return localInterface instanceof NativeAdLoadedListener ? (NativeAdLoadedListener) localInterface : new NativeAdLoadedListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        AdManager adManager;
        // Only transaction code 1 is handled; any other code returns false, marking the
        // transaction as not handled here.
        if (code != 1) {
            return false;
        }
        IBinder adBinder = data.readStrongBinder();
        // A null ad binder reaches onAdLoaded as a null AdManager.
        if (adBinder == null) {
            adManager = null;
        } else {
            IInterface localInterface = adBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            adManager = localInterface instanceof AdManager ? (AdManager) localInterface : new AdManagerProxy(adBinder);
        }
        onAdLoaded(adManager);
        // Marks the reply as successful for the calling side.
        reply.writeNoException();
        return true;
    }
}
