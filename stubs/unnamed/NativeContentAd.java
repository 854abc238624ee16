/*
 * Binder interface for a content ad's assets, extras and wrapped objects, plus destroy, click,
 * impression and touch calls.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/**
 * Stand-in for the ad SDK's remote native content ad, as NativeContentAdStub serves it.
 */
public interface NativeContentAd extends IInterface {
    IObjectWrapper getWrappedAd() throws RemoteException;

    String getHeadline() throws RemoteException;

    List getImages() throws RemoteException;

    String getBody() throws RemoteException;

    NativeImage getLogo() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    void destroy() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    void performClick(Bundle bundle) throws RemoteException;

    boolean recordImpression(Bundle bundle) throws RemoteException;

    void reportTouchEvent(Bundle bundle) throws RemoteException;

    AdChoicesInfo getAdChoicesInfo() throws RemoteException;

    IObjectWrapper getWrappedContent() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;
}
