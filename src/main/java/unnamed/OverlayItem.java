/*
 * Base overlay drawn by the composer. It holds a bitmap, bounds and a paint whose alpha sets the
 * opacity, and draw stretches the bitmap to fill the bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Something the composer draws over the show's frames: by default a bitmap stretched to its bounds
 * (the frame chosen by a FrameEvent).
 */
public class OverlayItem {

    public Bitmap bitmap;
    public Rect bounds = new Rect();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBounds(Rect bounds) {
        // The rectangle is kept, not copied, so changing it later moves the item.
        this.bounds = bounds;
    }

    /**
     * 0 is transparent, 255 opaque.
     */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
    }
}
