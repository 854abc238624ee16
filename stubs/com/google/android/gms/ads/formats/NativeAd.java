package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad SDK's native ad type; only its image type {@link Image} is called.
 */
public final class NativeAd {

    private NativeAd() {
    }

    /**
     * Stand-in for a native ad's image (the icon).
     */
    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
