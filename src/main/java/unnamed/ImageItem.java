/*
 * Placed item that adds an image file path and an opacity to the bounds, layer and start time it
 * takes from PlacedItem.
 */
package unnamed;

import android.graphics.Rect;

/**
 * An image placed over the show (an emoticon) as the recorder draws it: its file and its opacity.
 */
public class ImageItem extends PlacedItem {

    public String path;
    public int alpha;

    /**
     * alpha: 0 transparent to 255 opaque.
     */
    public ImageItem(String path, Rect bounds, int alpha) {
        super(bounds);
        this.path = path;
        this.alpha = alpha;
    }

    public String getPath() {
        return path;
    }

    public int getAlpha() {
        return alpha;
    }
}
