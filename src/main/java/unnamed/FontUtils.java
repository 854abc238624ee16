/*
 * Loads the title typeface from the app's assets and applies it to a text view; each call creates
 * a new Typeface from the asset file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Fonts of the app's screens, read from the assets.
 */
public class FontUtils {

    public static final String TITLE_FONT = "Roboto-Medium.ttf";

    /**
     * Sets the screen-title font on a title view.
     */
    public static void setTitleFont(Context context, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), TITLE_FONT));
    }
}
