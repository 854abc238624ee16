package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/**
 * Routes binder transactions by code to the abstract methods, and unhandled codes return false.
 */
public abstract class NativeContentAdStub extends BinderStub implements NativeContentAd {
    public NativeContentAdStub() {
        // This descriptor must match the one used by the calling proxy.
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Every handled case writes the no-exception header before any result, which is the order
        // the caller reads the reply in.
        switch (i) {
            // Code 1 has no case here and falls to default.
            case 2:
                IObjectWrapper wrappedAd = getWrappedAd();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, wrappedAd);
                return true;
            case 3:
                String headline = getHeadline();
                parcel2.writeNoException();
                parcel2.writeString(headline);
                return true;
            case 4:
                List images = getImages();
                parcel2.writeNoException();
                parcel2.writeList(images);
                return true;
            case 5:
                String body = getBody();
                parcel2.writeNoException();
                parcel2.writeString(body);
                return true;
            case 6:
                NativeImage logo = getLogo();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, logo);
                return true;
            case 7:
                String callToAction = getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                return true;
            case 8:
                String advertiser = getAdvertiser();
                parcel2.writeNoException();
                parcel2.writeString(advertiser);
                return true;
            case 9:
                Bundle extras = getExtras();
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, extras);
                return true;
            case 10:
                destroy();
                parcel2.writeNoException();
                return true;
            case 11:
                VideoController videoController = getVideoController();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, videoController);
                return true;
            case 12:
                // The argument is read from the request parcel before the call, and the reply
                // holds only the status.
                performClick(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 13:
                // The recorded flag follows the status header in the reply.
                boolean recorded = recordImpression(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                ParcelUtils.writeBoolean(parcel2, recorded);
                return true;
            case 14:
                reportTouchEvent(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 15:
                AdChoicesInfo adChoicesInfo = getAdChoicesInfo();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, adChoicesInfo);
                return true;
            case 16:
                IObjectWrapper wrappedContent = getWrappedContent();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, wrappedContent);
                return true;
            case 17:
                String adapterClassName = getMediationAdapterClassName();
                parcel2.writeNoException();
                parcel2.writeString(adapterClassName);
                return true;
            // Returning false reports the code as unhandled to the caller.
            default:
                return false;
        }
    }
}
