/*
 * A horizontal view with two draggable thumbs that select a sub-range between an absolute minimum
 * and maximum. Thumb positions are stored as fractions 0..1 (`normalizedMin` ≤ `normalizedMax`)
 * and converted to pixels with `valueToPixel` and to typed values with `normalizedToValue` and
 * `Numbertype`. A touch-down picks a thumb with `getThumbAt`, moves convert x back to a fraction
 * and clamp it against the other thumb, and up or cancel releases it; the listener is told at each
 * step. `onDraw` paints the track, the selected span, an optional progress marker and the two
 * thumbs, and only the two fractions survive instance-state saving.
 */
package com.app.photovideomakerex.TrimSong;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.app.birthday.videomaker.R;

import java.math.BigDecimal;

public class MusicRangeSeekBar<T extends Number> extends ImageView {

    public final T absoluteMinValue, absoluteMaxValue;
    /**
     * Cached double forms of the bounds, used by every conversion between fractions and values.
     */
    public final double minDoubleValue, maxDoubleValue;

    /**
     * Derived from `absoluteMinValue`, which both constructor branches create as a `Float`, so
     * this is FLOAT.
     */
    public final Numbertype numberType;
    /**
     * Both are 0 until the first `onDraw` reads the view size; pixel conversions before then use a
     * width of 0.
     */
    public int width;
    public int height;

    public final Bitmap thumbBitmap;
    public final Bitmap thumbPressedBitmap;
    public final Bitmap progressBitmap;
    /**
     * Kept within 0..1 with min ≤ max by the normalized setters; `onRestoreInstanceState` writes
     * both directly.
     */
    public double normalizedMin = 0d;

    public double normalizedMax = 1d;

    public final float thumbPadY;
    /**
     * Null while no thumb is held; the held thumb is drawn with the pressed bitmap.
     */
    public Thumb currentThumb = null;

    /**
     * Position of the marker inside the selected span as a fraction of it. The marker is drawn
     * only when this is above 0, and a new thumb grab resets it to 0.
     */
    public float progress = 0;
    public RectF rect = new RectF();
    public RectF progressRect = new RectF();


    /**
     * Width in dp; it is multiplied by `density` wherever it is used.
     */
    public float progressThumbWidth = 3.0f;

    public final Paint paint;
    public float density = 1;
    /**
     * -1 when no thumb is held, 0 for MIN, 1 for MAX; this is the `index` passed to the listener.
     */
    public int pressedThumbIndex = -1;
    public float minX = 0;
    public float maxX = 0;
    /**
     * `thumbOffsetX` serves both as the drawing offset that centres the thumb bitmap on its x and
     * as the hit radius in `isThumbHit`.
     */
    public final float thumbWidth, thumbOffsetX, thumbOffsetY;
    /**
     * Horizontal inset of the track at each end, so a thumb at 0 or 1 stays fully on the view.
     * Example: a 40 px thumb gives offset 18 and padding 23.
     */
    public final float padding ;
    public OnRangeSeekBarChangeListener<T> listener;


    @SuppressWarnings("unchecked")
    public MusicRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

        // Without attributes the range is 0..100 and the whole range is selected.
        if (attrs == null) {
            absoluteMinValue = (T) new Float(0);
            absoluteMaxValue = (T) new Float(100);
            minDoubleValue = absoluteMinValue.doubleValue();
            maxDoubleValue = absoluteMaxValue.doubleValue();
            numberType = Numbertype.fromNumber(absoluteMinValue);
            // The min is set before the max, and both are set after the cached doubles, which
            // `valueToNormalized` needs. The min is clamped against the initial `normalizedMax` of
            // 1; the max is then clamped to be at least the new min.
            setSelectedMinValue((T)new Float(0));
            setSelectedMaxValue((T)new Float(100));

        } else {
            TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.MusicRangeSeekBar, 0, 0);
            absoluteMinValue = (T) new Float(a.getFloat(R.styleable.MusicRangeSeekBar_msb_absoluteMinValue, 0));
            absoluteMaxValue = (T) new Float(a.getFloat(R.styleable.MusicRangeSeekBar_msb_absoluteMaxValue, 100));
            minDoubleValue = absoluteMinValue.doubleValue();
            maxDoubleValue = absoluteMaxValue.doubleValue();
            numberType = Numbertype.fromNumber(absoluteMinValue);
            setSelectedMinValue((T)new Float(a.getFloat(R.styleable.MusicRangeSeekBar_msb_selectedMinValue, 0)));
            setSelectedMaxValue((T)new Float(a.getFloat(R.styleable.MusicRangeSeekBar_msb_selectedMaxValue, 100)));
            a.recycle();
        }
        thumbBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_left_right_thumb);
        thumbPressedBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_left_right_thumb);
            progressBitmap = BitmapFactory
                    .decodeResource(getResources(), R.drawable.seek_progress_thumb);
        thumbWidth = thumbBitmap.getWidth();
        thumbOffsetX = thumbWidth * 0.45f;
        thumbOffsetY = (thumbBitmap.getHeight()) * 0.45f;
        thumbPadY = thumbOffsetY * 0.35f;
        padding = thumbOffsetX + 5f;

        initDensity(context);
    }

    public final void drawThumb(float pixel, boolean pressed, Canvas canvas) {
        canvas.drawBitmap(pressed ? thumbPressedBitmap : thumbBitmap, pixel
                        - thumbOffsetX, height * 0.5f - thumbOffsetY, paint
        );
    }

    /**
     * Returns null when the touch is farther than `thumbOffsetX` from both thumbs.
     */
    public final Thumb getThumbAt(float touchX) {
        boolean minThumbPressed = isThumbHit(touchX, normalizedMin);
        boolean maxThumbPressed = isThumbHit(touchX, normalizedMax);

        if (minThumbPressed && maxThumbPressed) {
            // When the thumbs overlap, a touch past half of the width grabs MIN and a closer touch
            // grabs MAX. This lets the pair be pulled apart at either end.
            return (touchX / (width)) > 0.5f ? Thumb.MIN : Thumb.MAX;
        } else if (minThumbPressed) {
            return Thumb.MIN;
        } else if (maxThumbPressed) {
            return Thumb.MAX;
        }
        return null;
    }

    public final void initDensity(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public final boolean isThumbHit(float screenCoord, double value) {
        // Example: width 300 and padding 23 leave a 254 px track, so value 0.5 sits at 150; a
        // touch at 160 hits if `thumbOffsetX` is at least 10.
        return Math.abs(screenCoord - valueToPixel(value)) <= (thumbOffsetX);
    }

    public float valueToPixel(final double normalizedCoord) {
        return (float) (padding + normalizedCoord * (width - 2 * padding));
    }

    public T normalizedToValue(double normalized) {
        // For integer number types the cast in `toNumber` truncates; for example, 0.333 of 0..100
        // becomes 33 as an INTEGER but 33.3 as a FLOAT.
        return (T) numberType.toNumber(minDoubleValue + normalized
                * (maxDoubleValue - minDoubleValue)
        );
    }

    public double pixelToNormalized(float screenCoord) {
        // Guards against a zero or negative track length, which also covers the case where `width`
        // is still 0 before the first draw.
        if (width <= 2 * padding) {
            return 0d;
        } else {
            double normalized = (screenCoord - padding)
                    / (width - 2 * padding);
            // Example: width 300, padding 23, x 150 gives 127 / 254 = 0.5. An x of 10 gives a
            // negative value, which is clamped to 0.
            return Math.min(1d, Math.max(0d, normalized));
        }
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public float getProgress() {
        return progress;
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMax);
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    public double valueToNormalized(T value) {
        // A zero-length range maps every value to 0. The result is not clamped here; the
        // normalized setters clamp it.
        if (0 == maxDoubleValue - minDoubleValue) {
            return 0d;
        }
        return (value.doubleValue() - minDoubleValue)
                / (maxDoubleValue - minDoubleValue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size and rectangles are set up only on the first draw, while `width` is still 0.
        if (0 == width) {
            width = getWidth();
            height = getHeight();
            rect = new RectF(padding, (height - thumbPadY) * 0.6f, width
                    - padding, (height + thumbPadY) * 0.46f);
            progressRect = new RectF(padding, (height - thumbPadY) * 0.6f, 0
                    - (progressThumbWidth * density) + (progressThumbWidth * density)
                    , (height + thumbPadY) * 0.46f);

        }
        // `rect` is reused: it is first drawn across the full track in the no-progress colour,
        // then narrowed to the span between the thumbs and drawn over it in the progress colour.
        // The thumbs are drawn last so they sit on top.
        rect.left = padding;
        rect.right = width - padding;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.seekbar_noprogress_bg));
        canvas.drawRect(rect, paint);
        minX = valueToPixel(normalizedMin);
        maxX = valueToPixel(normalizedMax);
        rect.left = minX;
        rect.right = maxX;
        paint.setColor(getResources().getColor(R.color.seekbar_progress_bg));
        canvas.drawRect(rect, paint);
        if (progress > 0) {
            // The marker ends at the progress point and extends leftward by its width. Example:
            // minX 50, maxX 250, progress 0.5 and density 2 give a marker from 144 to 150. The
            // progress bitmap is stretched to fit that rectangle.
            float markerLeft = (minX + (maxX - minX) * progress)
                    - (progressThumbWidth * density);
            progressRect.left = markerLeft;
            progressRect.right = markerLeft + (progressThumbWidth * density);
            canvas.drawBitmap(progressBitmap, null, progressRect, null);
        }
        drawThumb(minX, Thumb.MIN.equals(currentThumb),
                canvas
        );
        drawThumb(maxX, Thumb.MAX.equals(currentThumb),
                canvas
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a width constraint the view is 200 px wide. Its height is the thumb bitmap's
        // height, capped by any height the parent specifies.
        int width = 200;
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(widthMeasureSpec)) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = thumbBitmap.getHeight();
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcel) {
        // Assumes the parcel is the `Bundle` built by `onSaveInstanceState`, read back under the
        // same three keys.
        Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMin = bundle.getDouble("MIN");
        normalizedMax = bundle.getDouble("MAX");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Stops a scrolling parent from taking over the gesture while a thumb may be
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                currentThumb = getThumbAt(event.getX());
                pressedThumbIndex = -1;
                if (currentThumb != null) {
                    progress = 0;
                    if (Thumb.MIN.equals(currentThumb)) {
                        pressedThumbIndex = 0;
                    } else if (Thumb.MAX.equals(currentThumb)) {
                        pressedThumbIndex = 1;
                    }
                }
                // The listener is called even when no thumb was hit, with index -1.
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(MusicRangeSeekBar.this,
                            pressedThumbIndex, getSelectedMinValue(),
                            getSelectedMaxValue(), event.getAction()
                    );
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // `pressedThumbIndex` is kept here, so the listener learns which thumb was
                // released.
                currentThumb = null;
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(MusicRangeSeekBar.this,
                            pressedThumbIndex, getSelectedMinValue(),
                            getSelectedMaxValue(), event.getAction()
                    );
                }
                // Lets the parent intercept touches again once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless a thumb was grabbed on touch-down.
                if (currentThumb != null) {
                    if (pressedThumbIndex == 0) {
                        setNormalizedMinValue(pixelToNormalized(event.getX()));
                    } else
                    if (pressedThumbIndex == 1) {
                        setNormalizedMaxValue(pixelToNormalized(event.getX()));
                    }
                    if (listener != null) {
                        listener.onRangeSeekBarValuesChanged(MusicRangeSeekBar.this, pressedThumbIndex, getSelectedMinValue(), getSelectedMaxValue(),event.getAction());
                        return true;
                    }
                }
                return true;
        }
        // Every action is consumed, so this view keeps receiving the rest of the gesture.
        return true;
    }

    public void setNormalizedMaxValue(double value) {
        // Clamps to [normalizedMin, 1]. Example: with min 0.4, a value of 0.2 becomes 0.4 and a
        // value of 1.3 becomes 1.
        normalizedMax = Math.max(0d, Math.min(1d,
                Math.max(value, normalizedMin)));
        invalidate();
    }

    public void setNormalizedMinValue(double value) {
        // Clamps to [0, normalizedMax], mirroring the max setter, so the thumbs can meet but never
        // cross.
        normalizedMin = Math.max(0d, Math.min(1d,
                Math.min(value, normalizedMax)));
        invalidate();
    }

    public void setNotifyWhileDragging(boolean flag) {
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Not clamped: values above 1 put the marker past the max thumb.
     */
    public void setProgress(float value) {
        progress = value;
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        // With a zero-length range the max snaps to the far end; the min setter below snaps to 0
        // in the same case.
        if (0 == (maxDoubleValue - minDoubleValue)) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    public void setSelectedMinValue(T value) {
        if (0 == (maxDoubleValue - minDoubleValue)) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    public enum Numbertype {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Checks run in a fixed order; any other `Number` subclass, such as `BigInteger`, throws.
         */
        public static <E extends Number> Numbertype fromNumber(E value) throws IllegalArgumentException {
            if (value instanceof Long) {
                return LONG;
            }
            if (value instanceof Double) {
                return DOUBLE;
            }
            if (value instanceof Integer) {
                return INTEGER;
            }
            if (value instanceof Float) {
                return FLOAT;
            }
            if (value instanceof Short) {
                return SHORT;
            }
            if (value instanceof Byte) {
                return BYTE;
            }
            if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            }
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        public Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return (long) value;
                case DOUBLE:
                    return value;
                case INTEGER:
                    return (int) value;
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) value;
                case BYTE:
                    return (byte) value;
                case BIG_DECIMAL:
                    // `new BigDecimal(double)` keeps the exact binary value of the double instead
                    // of a rounded decimal.
                    return new BigDecimal(value);
            }
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }
    }

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        /**
         * `index` is -1, 0 or 1 as in `pressedThumbIndex`, and `event` is the `MotionEvent` action
         * that triggered the call.
         */
        void onRangeSeekBarValuesChanged(MusicRangeSeekBar<T> bar, int index, T minValue, T maxValue, int event);
    }
}
