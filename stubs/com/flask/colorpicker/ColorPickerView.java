/*
 * Stand-in for the colour-picker library's ColorPickerView (com.flask.colorpicker), which no
 * served repository holds. A small working picker written for this app: a disc of colour dots,
 * "density" rings from white at the centre to full saturation at the rim, the hue going round.
 * A touch picks the dot under the finger and tells the OnColorSelectedListener.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /**
     * FLOWER draws the dots growing towards the rim.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    /**
     * Number of rings, from the white centre to the rim.
     */
    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Dots on ring i: one at the centre, six more on each ring outwards. */
    private static int dotsOnRing(int ring) {
        return ring == 0 ? 1 : ring * 6;
    }

    private float ringSpacing() {
        return Math.min(getWidth(), getHeight()) / 2f / (density - 0.5f);
    }

    private static int dotColor(int ring, int dot, int rings) {
        float hue = 360f * dot / dotsOnRing(ring);
        return Color.HSVToColor(new float[]{hue, ring / (float) (rings - 1), 1f});
    }

    /**
     * The colour of the dot nearest to (x, y); a point past the rim takes the rim's dot.
     */
    public int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / ringSpacing()));
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        int dot = (int) Math.round(angle / 360 * dotsOnRing(ring)) % dotsOnRing(ring);
        return dotColor(ring, dot, density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0) {
            width = (int) (300 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = ringSpacing();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int ring = 0; ring < density; ring++) {
            float radius = spacing * (0.2f + 0.25f * ring / (density - 1));
            for (int dot = 0; dot < dotsOnRing(ring); dot++) {
                double angle = 2 * Math.PI * dot / dotsOnRing(ring);
                paint.setColor(dotColor(ring, dot, density));
                canvas.drawCircle(cx + (float) (ring * spacing * Math.cos(angle)),
                        cy + (float) (ring * spacing * Math.sin(angle)), radius, paint);
            }
        }
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx, cy, spacing * 0.1f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            selectedColor = colorAt(event.getX(), event.getY());
            if (listener != null) {
                listener.onColorSelected(selectedColor);
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
