/*
 * Sizes square views from the system display metrics, so no Context is needed; the result is the
 * shorter screen side.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class LayoutUtils {

    /**
     * The edge of the largest square that fits the screen: its shorter side, in pixels.
     */
    public static int getSquareSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
