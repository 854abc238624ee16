/*
 * Source contract for layers: a bitmap plus the width and height it is laid out in.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * What a layer draws: a bitmap and the size it is laid out in.
 */
public interface LayerHost {
    Bitmap getBitmap();

    int getWidth();

    int getHeight();
}
