/*
 * Draws a spinning quarter-circle: every level change redraws, and draw turns the current level
 * into the arc's start angle, so a ProgressBar that steps the level makes the arc go round.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;

/**
 * The record dialog's spinner: a quarter arc that a ProgressBar turns by changing the level
 * (0 to 10000 is one turn).
 */
public class SpinnerDrawable extends android.graphics.drawable.Drawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF oval = new RectF();

    public SpinnerDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFE91E63);
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is a tenth of the shorter side and at least 2 px, and the oval is inset by a
        // full stroke so the round caps stay inside the bounds: 100×60 bounds give a 6 px stroke
        // and an 88×48 oval.
        float stroke = Math.max(2, Math.min(getBounds().width(), getBounds().height()) / 10f);
        paint.setStrokeWidth(stroke);
        oval.set(getBounds());
        oval.inset(stroke, stroke);
        // Level 2500 starts the arc at 90 degrees; the sweep is always a fixed 90 degrees.
        canvas.drawArc(oval, 360f * getLevel() / 10000f, 90, false, paint);
    }

    @Override
    public boolean onLevelChange(int level) {
        // Returning true tells the caller that the drawing changed.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
