/*
 * Remote action that reports a failed load to an AdLoadListener, passing the b field of the held
 * zzvc.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvc;

public final class ResponseWriter implements RemoteAction {
    public final zzvc response;

    @Override
    public final void writeTo(Object obj) throws RemoteException {
        ((AdLoadListener) obj).onAdFailedToLoad(this.response.b);
    }

    public ResponseWriter(zzvc response) {
        this.response = response;
    }
}
