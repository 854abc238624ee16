/*
 * Plain data holder for a text made on the text screen. TextViewManager copies its text, colour
 * and typeface into a row, and uses its id both as the key of that row and as the row's view tag.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * A text made on the text screen, as the preview turns it into a sticker: its id (also the tag of
 * the sticker view and of its row on the text page), text, colour and typeface.
 */
public class TextSticker {
    /**
     * TextViewManager keys its rows by this value and finds them again by it when activate and
     * remove events arrive.
     */
    private long id;
    private String text;
    private int textColor;
    private Typeface typeface;
    private int textStyle;
    private int opacity;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * null when no font was picked: the sticker then draws with the default typeface.
     */
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }
}
