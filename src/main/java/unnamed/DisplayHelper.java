/*
 * Sizes dialogs from the whole screen's width in pixels.
 */
package unnamed;

import android.content.res.Resources;

public class DisplayHelper {

    /**
     * Dialogs take 80% of the screen's width, in pixels.
     */
    public static int getDialogWidth() {
        // Multiplies before dividing in integer math: 1080 * 4 / 5 gives 864.
        return Resources.getSystem().getDisplayMetrics().widthPixels * 4 / 5;
    }
}
