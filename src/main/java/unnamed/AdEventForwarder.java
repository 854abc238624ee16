/*
 * Delivers each ad event first to the local delegate, then, when a remote listener is set, makes
 * two remote calls: one with the whole event and one with its b field. A RemoteException from
 * either call is logged and does not stop the other call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvc;

/**
 * Forwards ad events to a delegate and a remote listener.
 */
public final class AdEventForwarder implements AdEventListener {
    public final RemoteAdListener remoteListener;
    public final AdListenerDelegate delegate;

    public AdEventForwarder(AdListenerDelegate adListenerDelegate, RemoteAdListener remoteAdListener) {
        delegate = adListenerDelegate;
        remoteListener = remoteAdListener;
    }

    @Override
    public final void onAdEvent(zzvc event) {
        zzvc adEvent = event;
        AdListenerDelegate target = delegate;
        RemoteAdListener remote = remoteListener;
        // The delegate is called unconditionally, even when no remote listener is set.
        target.onAdEvent(adEvent);
        if (remote != null) {
            try {
                remote.forwardEvent(adEvent);
            } catch (RemoteException remoteException) {
                Logger.error("#007 Could not call remote method.", remoteException);
            }
        }
        if (remote != null) {
            try {
                remote.forwardEventPayload(adEvent.b);
            } catch (RemoteException remoteException) {
                Logger.error("#007 Could not call remote method.", remoteException);
            }
        }
    }
}
