/*
 * Maps BaseLayer's draw onto drawFrame, so subclasses implement only drawFrame and inherit
 * BaseLayer's scaling around it; the host is an InterItem.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * A layer whose drawing step is drawFrame.
 */
public abstract class CanvasProcessor extends BaseLayer {

    public CanvasProcessor(InterItem item) {
        super(item);
    }

    @Override
    public void draw(Canvas canvas, float ratio) {
        drawFrame(canvas, ratio);
    }

    public abstract void drawFrame(Canvas canvas, float ratio);
}
