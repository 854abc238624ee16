package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;

/**
 * A text of the show as the recorder draws it (a TextOverlayItem is made from it): what it says,
 * how it looks, where it stands in the show's square and when it shows.
 */
public class TextItem {

    public String text;
    public Typeface typeface;
    public int color;
    public float textSize;
    public Rect bounds;
    public float rotation;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public int backgroundColor = Color.TRANSPARENT;
    /**
     * The composer draws lower layers first (the frame is on layer 0, so by default this is over
     * it) and shows the text from startTime (ms) on; by default the whole video.
     */
    public int layer = 1;
    public int startTime;

    public TextItem(String text, Typeface typeface, int color, float textSize, Rect bounds, float rotation) {
        this.text = text;
        this.typeface = typeface;
        this.color = color;
        this.textSize = textSize;
        this.bounds = bounds;
        this.rotation = rotation;
    }

    public String getText() {
        return text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getColor() {
        return color;
    }

    public float getTextSize() {
        return textSize;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getRotation() {
        return rotation;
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
