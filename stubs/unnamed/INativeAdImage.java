package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's remote native ad image.
 */
public interface INativeAdImage extends IInterface {
}
