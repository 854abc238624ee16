/*
 * Changes rectangles in place for the text stickers. It turns a rectangle about a point, grows a
 * text block by one line, and scales a rectangle about its centre.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Rectangle arithmetic of the text stickers.
 */
public class RectUtils {

    /**
     * Moves rect so its centre turns by angle degrees (clockwise on screen) around (centerX,
     * centerY); its size stays. For example, a handle centred at (100, 0) turned 90 degrees around
     * (0, 0) ends centred at (0, 100).
     */
    public static void rotateRect(RectF rect, float centerX, float centerY, float angle) {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        // Offset of the centre from the pivot. It is rotated with the standard 2D rotation;
        // because screen y points down, a positive angle turns clockwise.
        float dx = rect.centerX() - centerX;
        float dy = rect.centerY() - centerY;
        float newCenterX = centerX + dx * cos - dy * sin;
        float newCenterY = centerY + dx * sin + dy * cos;
        // Moving by the change of centre keeps width and height as they were.
        rect.offset(newCenterX - rect.centerX(), newCenterY - rect.centerY());
    }

    /**
     * Adds one line under the lines already in bounds: the block becomes as wide as its widest
     * line (each placed at x = left) and lineHeight taller.
     */
    public static void addLineBounds(Rect bounds, Rect line, int left, int lineHeight) {
        bounds.right = Math.max(bounds.right, bounds.left + left + line.width());
        bounds.bottom += lineHeight;
    }

    /**
     * Scales rect by scale around its own centre.
     */
    public static void scaleRect(RectF rect, float scale) {
        // For example, 100×50 centred at (50, 25) with scale 2 becomes (-50, -25, 150, 75). A
        // scale of 0 collapses the rectangle to its centre.
        float halfWidth = rect.width() * scale / 2f;
        float halfHeight = rect.height() * scale / 2f;
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        rect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }
}
