package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ad SDK's native ad image over a remote INativeAdImage.
 */
public class NativeImage extends NativeAdImages.Image implements IInterface {
    public final INativeAdImage image;

    public NativeImage(INativeAdImage image) {
        this.image = image;
    }

    @Override
    public IBinder asBinder() {
        return image.asBinder();
    }
}
