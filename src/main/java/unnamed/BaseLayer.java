/*
 * Ties a Sticker to a LayerHost, reading the bitmap, width and height from the host on each call
 * rather than keeping copies.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A sticker that draws its host's image. It draws in the host's size; where the bitmap it draws
 * into has another size the drawing is scaled to fit it.
 */
public abstract class BaseLayer extends Sticker {
    public LayerHost host;

    public BaseLayer(LayerHost host) {
        this.host = host;
    }

    public Bitmap getBitmap() {
        return host.getBitmap();
    }

    public int getWidth() {
        return host.getWidth();
    }

    public int getHeight() {
        return host.getHeight();
    }

    @Override
    public void render(Canvas canvas, float ratio) {
        // The saved count lets restoreToCount undo the scale even if draw leaves extra saves on
        // the canvas.
        int count = canvas.save();
        // The scale is target size over host size: a bitmap 1080 wide over a host 720 wide gives
        // 1.5 horizontally.
        canvas.scale((float) bitmap.getWidth() / getWidth(), (float) bitmap.getHeight() / getHeight());
        draw(canvas, ratio);
        canvas.restoreToCount(count);
    }
}
