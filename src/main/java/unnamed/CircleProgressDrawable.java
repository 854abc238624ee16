/*
 * Draws the host's bitmap as a pie wedge that sweeps clockwise from twelve o'clock, with the sweep
 * interpolated between the start and end fractions given to setProgressRange.
 */
package unnamed;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class CircleProgressDrawable extends BaseProgressDrawable {
    public float endProgress;
    public Paint paint;
    public float startProgress;

    public void setProgressRange(float start, float end) {
        this.startProgress = start;
        this.endProgress = end;
    }

    @Override
    public void draw(Canvas canvas, float visualProgress) {
        this.paint.setShader(new BitmapShader(getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        int width = getWidth();
        int height = getHeight();
        int offsetX = width / 2;
        int offsetY = height / 2;
        RectF oval = new RectF();
        // The oval reaches half the width and height past each edge, so at a full 360-degree sweep
        // the wedge covers the whole rectangle, corners included.
        oval.left = -offsetX;
        oval.top = -offsetY;
        oval.right = width + offsetX;
        oval.bottom = height + offsetY;
        // Sweep = (start + (end - start) * visualProgress) * 360; for example start 0.25, end 1
        // and progress 0.5 give 0.625 * 360 = 225 degrees.
        canvas.drawArc(oval, -90.0f, (this.startProgress + ((this.endProgress - this.startProgress) * visualProgress)) * 360.0f, true, this.paint);
        this.paint.setShader(null);
    }

    public CircleProgressDrawable(ProgressHost host) {
        super(host);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
    }
}
