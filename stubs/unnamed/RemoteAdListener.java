package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvc;

/**
 * Stand-in for the ad SDK's remote ad listener.
 */
public interface RemoteAdListener {
    void forwardEvent(zzvc event) throws RemoteException;

    void forwardEventPayload(int payload) throws RemoteException;
}
