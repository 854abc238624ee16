/*
 * Reads pixel sizes from the system Resources, which are not tied to any activity or window.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Screen sizes from the system display metrics.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The same conversion as AppUtils.dpToPx.
     */
    public static int dpToPx(int dp) {
        return AppUtils.dpToPx(dp);
    }
}
