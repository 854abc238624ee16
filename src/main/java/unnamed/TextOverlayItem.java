/*
 * Renders one text overlay. The setters fill a TextPaint, a background Paint, the alignment and
 * the rotation; draw then builds a StaticLayout as wide as the bounds on every call, rotates the
 * canvas, paints the background and draws the lines.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text drawn over the show's frames: its lines laid out in its bounds on its background colour,
 * turned by its rotation about the bounds' centre.
 */
public class TextOverlayItem extends OverlayItem {

    public String text = "";
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public Paint backgroundPaint = new Paint();
    public float rotation;

    public void setText(String text) {
        // null becomes the empty string, so draw can always take text.length().
        this.text = text == null ? "" : text;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    /**
     * In degrees, clockwise.
     */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void draw(Canvas canvas) {
        // Keeps the layout width positive even when the bounds are empty.
        int width = Math.max(1, bounds.width());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(alignment).build();
        // save and restore keep this rotation and translation from reaching anything drawn later
        // on the same canvas.
        canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        // Drawn after the rotation, so the background rectangle turns together with the text.
        canvas.drawRect(bounds, backgroundPaint);
        // the lines are centred vertically in the bounds
        canvas.translate(bounds.left, bounds.exactCenterY() - layout.getHeight() / 2f);
        // Drawn from the translated origin: with bounds from y 100 to 300 and a 60 px tall layout,
        // the first line's top sits at y 170, and lines start at bounds.left.
        layout.draw(canvas);
        canvas.restore();
    }
}
