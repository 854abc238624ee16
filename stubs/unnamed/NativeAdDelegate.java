/*
 * Declares getters for a native ad's assets, each able to throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in for the ad SDK's remote unified native ad, as NativeAdAdapter reads it.
 */
public interface NativeAdDelegate {
    List getImages() throws RemoteException;

    INativeAdImage getLogo() throws RemoteException;

    AdChoicesInfo getAttribution() throws RemoteException;

    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getPrice() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    AdObjectWrapper getAdWrapper() throws RemoteException;
}
