/*
 * Base of the timed pieces the show plays. A caller hands it a target with setBitmap; setPosition
 * turns a millisecond position into a 0..1 ratio and calls render, which calls draw, the step
 * subclasses override. The length comes from getMaxValue, which by default is the duration given
 * to setDuration, and completeIfAll tells a caller when the piece is over. After release,
 * setPosition only stores the position until setBitmap is called again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * One timed part of the show (an image's time or a transition). setBitmap gives the bitmap it
 * draws into; setPosition moves it to a time, in milliseconds from its own start, and draws it
 * there. Its length is getMaxValue().
 */
public abstract class Sticker {
    public Bitmap bitmap;
    public Canvas canvas;
    public int position;
    public int duration;

    public void setBitmap(Bitmap bitmap) {
        // Keeps the existing Canvas when the same bitmap comes back, so a caller can hand over one
        // bitmap every frame without a new Canvas each time; a null bitmap clears the canvas.
        if (bitmap == this.bitmap && canvas != null) {
            return;
        }
        this.bitmap = bitmap;
        canvas = bitmap == null ? null : new Canvas(bitmap);
    }

    /**
     * Draws this sticker at position into its bitmap. The ratio is position over the length,
     * kept within 0..1: a 1000 ms sticker at 250 draws at 0.25.
     */
    public void setPosition(int position) {
        this.position = position;
        // With no canvas (no bitmap yet, or released) only the position is stored and nothing is
        // drawn.
        if (canvas != null) {
            render(canvas, getRatio(position));
        }
    }

    public float getRatio(int position) {
        int max = getMaxValue();
        // A zero or negative length counts as already finished: the ratio is 1 whatever the
        // position.
        if (max <= 0) {
            return 1f;
        }
        return Math.max(0f, Math.min(1f, (float) position / max));
    }

    public void render(Canvas canvas, float ratio) {
        draw(canvas, ratio);
    }

    /**
     * Draws one step; ratio runs from 0 at the start to 1 at the end. Draws nothing here.
     */
    public void draw(Canvas canvas, float ratio) {
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The length of this sticker in milliseconds.
     */
    public int getMaxValue() {
        return duration;
    }

    /**
     * True once position has reached the end of this sticker.
     */
    public boolean completeIfAll(int position) {
        // With a length of 0, every position of zero or more counts as complete.
        return position >= getMaxValue();
    }

    /**
     * Lets go of the bitmap it draws into.
     */
    public void release() {
        bitmap = null;
        canvas = null;
    }
}
