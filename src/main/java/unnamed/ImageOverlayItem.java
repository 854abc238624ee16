/*
 * Fits the overlay bitmap inside its bounds without distortion, and draws nothing until a bitmap
 * is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * An image placed by the user: drawn whole and centred in its bounds, keeping its proportions.
 */
public class ImageOverlayItem extends OverlayItem {

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // The smaller ratio wins. A 200x100 bitmap in 300x300 bounds gets scale 1.5, so it becomes
        // 300x150, centred with 75 px bands above and below.
        float scale = Math.min((float) bounds.width() / bitmap.getWidth(), (float) bounds.height() / bitmap.getHeight());
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        int left = bounds.centerX() - width / 2;
        int top = bounds.centerY() - height / 2;
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + width, top + height), paint);
    }
}
