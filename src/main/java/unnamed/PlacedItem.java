/*
 * Position and timing of an item in the recorded video: bounds in the show's pixels, a layer for
 * drawing order and a start time. The getters expose the edges of the bounds.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Where an item of the show (an image or a text) stands as the recorder draws it: its bounds in
 * the show's square, its layer and when it shows.
 */
public class PlacedItem {

    /**
     * Kept as passed, not copied, so changing the rectangle later moves the item.
     */
    public Rect bounds;
    /**
     * The composer draws lower layers first (the frame is on layer 0, so by default this is over
     * it) and shows the item from startTime (ms) on; by default the whole video.
     */
    public int layer = 1;
    public int startTime;

    public PlacedItem(Rect bounds) {
        this.bounds = bounds;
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
