/*
 * Value holder for one text to render. The constructor hands the bounds to PlacedItem and stores
 * the text, typeface, colour, size and rotation. Alignment and background colour are not
 * constructor arguments; they start as centred and transparent and are changed through the public
 * fields.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;

/**
 * A text of the show as the recorder draws it (a TextOverlayItem is made from it): what it says
 * and how it looks.
 */
public class TextItem extends PlacedItem {

    public String text;
    public Typeface typeface;
    public int color;
    public float textSize;
    public float rotation;
    /**
     * Every item is centred on a transparent background unless a caller changes these fields after
     * construction.
     */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public int backgroundColor = Color.TRANSPARENT;

    public TextItem(String text, Typeface typeface, int color, float textSize, Rect bounds, float rotation) {
        super(bounds);
        this.text = text;
        this.typeface = typeface;
        this.color = color;
        this.textSize = textSize;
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
}
