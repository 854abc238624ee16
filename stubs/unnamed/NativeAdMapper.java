package unnamed;

import java.util.List;

/**
 * Stand-in for the ad SDK's native ad mapper: the assets of one native ad.
 */
public abstract class NativeAdMapper {
    public abstract Object getAdObject();

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract NativeAdImages.Image getLogo();

    public abstract List<NativeAdImages.Image> getImages();

    public abstract CharSequence getAdvertiser();

    public abstract Double getStarRating();

    public abstract CharSequence getPrice();

    public abstract AdVideoController getVideoController();
}
