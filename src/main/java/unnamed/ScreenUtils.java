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
     * Rounds to the nearest pixel, e.g. 2 dp at 3x density gives 6 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
