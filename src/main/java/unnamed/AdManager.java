/*
 * Declares the binder-style remote interface of an ad object: listener registration, lifecycle
 * calls such as pause, resume, stopLoading and destroy, load-state queries, native asset getters,
 * view and mediation accessors, state save and restore, and video access. Because it extends
 * IInterface, calls may cross a process boundary, so every method declares RemoteException and
 * each call site has to handle it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface AdManager extends IInterface {
    void setAdListener(AdEventListener adListener) throws RemoteException;

    void setAdLoadListener(AdLoadListener loadListener) throws RemoteException;

    void destroy() throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isLoadingAd() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void stopLoading() throws RemoteException;

    boolean isLoadRequested(Bundle bundle) throws RemoteException;

    void setVideoOptions(VideoSettings videoOptions) throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    String getMediationAdapterVersion() throws RemoteException;

    String getAdUnitId() throws RemoteException;

    String getHeadline() throws RemoteException;

    String getCallToAction() throws RemoteException;

    AdImage getIcon() throws RemoteException;

    /**
     * Returns a raw List, so element types are unchecked at compile time and callers must cast
     * each element; getResponseInfos below works the same way.
     */
    List getImages() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getStore() throws RemoteException;

    String getPrice() throws RemoteException;

    PublisherAdapterInfo getPublisherAdapter() throws RemoteException;

    /**
     * Views come back wrapped in IObjectWrapper, the Play services type for passing objects
     * through a binder, and must be unwrapped before use.
     */
    IObjectWrapper getView() throws RemoteException;

    IObjectWrapper getWrappedView() throws RemoteException;

    AdapterWrapper getMediationAdapter() throws RemoteException;

    void saveState(Bundle bundle) throws RemoteException;

    void restoreState(Bundle bundle) throws RemoteException;

    VideoInfo getVideoInfo() throws RemoteException;

    void setAdRequest(AdRequestParcel adRequestParcel) throws RemoteException;

    List getResponseInfos() throws RemoteException;

    AdVideoController getVideoController() throws RemoteException;
}
