package unnamed;

import android.graphics.Rect;

/**
 * An image placed over the show (an emoticon) as the recorder draws it: its file, where it stands
 * in the show's square, its opacity and when it shows.
 */
public class ImageItem {

    public String path;
    public Rect bounds;
    public int alpha;
    /**
     * The composer draws lower layers first (the frame is on layer 0, so by default this is over
     * it) and shows the image from startTime (ms) on; by default the whole video.
     */
    public int layer = 1;
    public int startTime;

    /**
     * alpha: 0 transparent to 255 opaque.
     */
    public ImageItem(String path, Rect bounds, int alpha) {
        this.path = path;
        this.bounds = bounds;
        this.alpha = alpha;
    }

    public String getPath() {
        return path;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getLeft() {
        return bounds.left;
    }

    public int getTop() {
        return bounds.top;
    }

    public int getRight() {
        return bounds.right;
    }

    public int getBottom() {
        return bounds.bottom;
    }

    public int getLayer() {
        return layer;
    }

    public int getStartTime() {
        return startTime;
    }
}
