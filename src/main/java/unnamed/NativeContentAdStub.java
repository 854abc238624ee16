/*
 * Server side of a binder interface for native content ads. It reads an incoming transaction code,
 * calls the matching abstract getter or action that a subclass implements, and writes the result
 * into the reply parcel. Codes 2 through 17 each map to one method.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public abstract class NativeContentAdStub extends BinderStub implements NativeContentAd {
    public NativeContentAdStub() {
        // The descriptor string is the binder interface token, and both ends must use the same
        // token for transactions to match.
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each handled case writes the no-exception header before any value. This follows the
        // usual binder reply layout, where the reader checks for an exception first and then reads
        // the result.
        switch (code) {
            case 2:
                IObjectWrapper wrappedAd = getWrappedAd();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrappedAd);
                return true;
            case 3:
                String headline = getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            case 4:
                List images = getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;
            case 5:
                String body = getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            case 6:
                NativeImage logo = getLogo();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, logo);
                return true;
            case 7:
                String callToAction = getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            case 8:
                String advertiser = getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            case 9:
                Bundle extras = getExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, extras);
                return true;
            case 10:
                // Code 10 returns nothing, so the reply holds only the exception header.
                destroy();
                reply.writeNoException();
                return true;
            case 11:
                VideoController videoController = getVideoController();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, videoController);
                return true;
            case 12:
                // Codes 12 to 14 first read a Bundle argument from the incoming parcel and then
                // call the subclass.
                performClick(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 13:
                boolean recorded = recordImpression(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                // The boolean from recordImpression is written after the exception header.
                ParcelUtils.writeBoolean(reply, recorded);
                return true;
            case 14:
                reportTouchEvent(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 15:
                AdChoicesInfo adChoicesInfo = getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adChoicesInfo);
                return true;
            case 16:
                IObjectWrapper wrappedContent = getWrappedContent();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrappedContent);
                return true;
            case 17:
                String adapterClassName = getMediationAdapterClassName();
                reply.writeNoException();
                reply.writeString(adapterClassName);
                return true;
            default:
                // Any unlisted code returns false without writing a reply, which tells the binder
                // framework the transaction was not handled.
                return false;
        }
    }
}
