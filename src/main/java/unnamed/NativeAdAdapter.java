/*
 * Adapts a NativeAdDelegate to the NativeAdMapper API. The constructor reads the images and logo
 * once and caches them as NativeImage wrappers. Headline, body, call to action, advertiser, star
 * rating and price are fetched from the delegate on each call. Each RemoteException is logged and
 * becomes an empty result: null for a value, a shorter or empty image list, or a null logo.
 * getVideoController returns one controller instance and refreshes its delegate on each call.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdAdapter extends NativeAdMapper {
    public final NativeAdDelegate delegate;
    /**
     * Filled only in the constructor; getImages returns this same list.
     */
    public final List<NativeAdImages.Image> images = new ArrayList();
    public final NativeImage logo;
    public final AdVideoController videoController = new AdVideoController();

    public NativeAdAdapter(NativeAdDelegate delegate) {
        this.delegate = delegate;
        NativeImage logoImage = null;
        try {
            List imageList = delegate.getImages();
            if (imageList != null) {
                for (Object obj : imageList) {
                    INativeAdImage image;
                    // List entries that are not binders are dropped.
                    if (obj instanceof IBinder) {
                        IBinder binder = (IBinder) obj;
                        // A binder from the same process gives back its local INativeAdImage
                        // directly; otherwise a proxy wraps the binder for remote calls.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        image = localInterface instanceof INativeAdImage ? (INativeAdImage) localInterface : new NativeAdImageProxy(binder);
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        this.images.add(new NativeImage(image));
                    }
                }
            }
        } catch (RemoteException e) {
            // A failure part way through keeps the images that were already added.
            Logger.error("", e);
        }
        try {
            INativeAdImage logoSource = this.delegate.getLogo();
            if (logoSource != null) {
                logoImage = new NativeImage(logoSource);
            }
        } catch (RemoteException e2) {
            Logger.error("", e2);
        }
        // logo stays null when the delegate has no logo or the call fails.
        this.logo = logoImage;
        try {
            if (this.delegate.getAttribution() != null) {
                new NativeAttribution(this.delegate.getAttribution());
            }
        } catch (RemoteException e3) {
            Logger.error("", e3);
        }
    }

    @Override
    public final Object getAdObject() {
        // Goes through getUnderlyingAd, so the result is null after a RemoteException.
        return getUnderlyingAd();
    }

    @Override
    public final CharSequence getHeadline() {
        try {
            return this.delegate.getHeadline();
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getBody() {
        try {
            return this.delegate.getBody();
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getCallToAction() {
        try {
            return this.delegate.getCallToAction();
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }

    @Override
    public final NativeAdImages.Image getLogo() {
        return this.logo;
    }

    @Override
    public final List<NativeAdImages.Image> getImages() {
        return this.images;
    }

    @Override
    public final CharSequence getAdvertiser() {
        try {
            return this.delegate.getAdvertiser();
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }

    @Override
    public final Double getStarRating() {
        Double rating = null;
        try {
            double rawRating = this.delegate.getStarRating();
            // The delegate sends -1.0 for no rating, which is reported as null; any other value,
            // such as 4.5, is boxed and returned.
            if (rawRating != -1.0d) {
                rating = Double.valueOf(rawRating);
            }
            return rating;
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getPrice() {
        try {
            return this.delegate.getPrice();
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }

    @Override
    public final AdVideoController getVideoController() {
        try {
            // The delegate is set only when the remote side has a controller; every call returns
            // the same controller object.
            if (this.delegate.getVideoController() != null) {
                this.videoController.setDelegate(this.delegate.getVideoController());
            }
        } catch (RemoteException e) {
            Logger.error("Exception occurred while getting video controller", e);
        }
        return this.videoController;
    }

    public final AdObjectWrapper getUnderlyingAd() {
        try {
            return this.delegate.getAdWrapper();
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }
}
