package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad SDK's native ad type, under the shortened name GoogleNativeAdView uses; only
 * its image type {@link b} is called.
 */
public final class j00 {

    private j00() {
    }

    /**
     * Stand-in for a native ad's image (the icon): a() is its drawable.
     */
    public static class b {
        public final Drawable drawable;

        public b(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }
}
