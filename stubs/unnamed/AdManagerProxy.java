/*
 * Even plain getters such as isReady or getAdUnitId throw here rather than return a default, so
 * every caller must catch RemoteException; the ad SDK's proxy instead sends each call through the
 * held binder's transact and reads the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/**
 * Stand-in for the ad SDK's proxy of a remote native ad (AdManager). No remote ad service runs here, so it
 * only holds the binder, and each call fails with RemoteException.
 */
public class AdManagerProxy extends RemoteProxy implements AdManager {
    public AdManagerProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public void setAdListener(AdEventListener adListener) throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public void setAdLoadListener(AdLoadListener loadListener) throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public void destroy() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public boolean isReady() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public boolean isLoadingAd() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public void pause() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public void resume() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public void stopLoading() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public boolean isLoadRequested(Bundle bundle) throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public void setVideoOptions(VideoSettings videoOptions) throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public String getMediationAdapterClassName() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public String getMediationAdapterVersion() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public String getAdUnitId() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public String getHeadline() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public String getCallToAction() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public AdImage getIcon() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public List getImages() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public Bundle getExtras() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public double getStarRating() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public String getStore() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public String getPrice() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public PublisherAdapterInfo getPublisherAdapter() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public IObjectWrapper getView() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public IObjectWrapper getWrappedView() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public AdapterWrapper getMediationAdapter() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public void saveState(Bundle bundle) throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public void restoreState(Bundle bundle) throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public VideoInfo getVideoInfo() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public void setAdRequest(AdRequestParcel adRequestParcel) throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public List getResponseInfos() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }

    @Override
    public AdVideoController getVideoController() throws RemoteException {
        throw new RemoteException("No remote ad service");
    }
}
