/*
 * Draws editable multi-line text as a sticker the user can drag, scale and rotate. A rounded frame
 * carries a close handle and a resize handle. onMeasure runs initLayout once to centre the text;
 * onDraw splits the text into lines and draws the text, frame and handles. onTouchEvent chooses a
 * touch mode on ACTION_DOWN from the region hit, then moves the text or calls rotateAndScale on
 * ACTION_MOVE. Position, scale and rotateAngle are written by touch handling and read by drawing.
 * Touches are hit-tested against the rects from the last draw.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.birthday.videomaker.R;

import java.util.ArrayList;
import java.util.List;

public class TextStickerView2 extends View {
    /**
     * Touch mode while dragging the whole sticker. The other modes are literals: 2 is set at
     * construction and after a gesture ends, 4 means the resize handle is held, and 5 means the
     * close handle was pressed.
     */
    private static final int MOVE_TO = 3;
    /**
     * Touch-down point saved at the end of ACTION_DOWN. ACTION_UP compares it with touchDownX/Y to
     * tell a tap from a drag.
     */
    public float lastX;
    public float lastY;
    public Bitmap closeIcon;
    public RectF closeRect;
    public Rect closeSrcRect;
    public CloseCallback callback;
    /**
     * Help-box state after the previous touch-down, so TextActiveEvent is posted only when the
     * frame goes from hidden to shown.
     */
    public boolean lastShowHelpBox;
    /**
     * Rebuilt from text on each draw.
     */
    public List<String> lines;
    /**
     * True until the first onMeasure, which places the text once.
     */
    public boolean needsInit;
    public Bitmap resizeIcon;
    public RectF resizeRect;
    public Rect resizeSrcRect;
    /**
     * Padded and scaled text bounds; recomputed on each draw and used for hit-testing.
     */
    public RectF frameRect;
    public Paint strokePaint;

    public float rotateAngle;
    public boolean showHelpBox;
    /**
     * Reference point for the next ACTION_MOVE; each move applies only the delta since it.
     */
    public float touchDownX;
    public float touchDownY;

    public TextPaint textPaint;
    public Rect textRect;
    public float scale;
    public Typeface typeface;
    public int textColor;

    public String text;

    /**
     * Top-left origin of the unscaled text block, in view coordinates.
     */
    public int textX;
    public int textY;
    public int touchMode;

    /**
     * dx and dy are the finger's movement since the last event. The centre-to-handle vector before
     * and after that move sets both the scale (length ratio) and the rotation (angle between the
     * vectors). For example, with the handle at (100, 0) from the centre, a move of (0, 100) gives
     * ratio 1.414, cos 0.707, and +45 degrees.
     */
    public void rotateAndScale(float dx, float dy) {
        float centerX = this.frameRect.centerX();
        float centerY = this.frameRect.centerY();
        float handleX = this.resizeRect.centerX();
        float handleY = this.resizeRect.centerY();
        float beforeX = handleX - centerX;
        float beforeY = handleY - centerY;
        float afterX = dx + handleX - centerX;
        float afterY = dy + handleY - centerY;
        float beforeLength = (float) Math.sqrt((beforeX * beforeX) + (beforeY * beforeY));
        float afterLength = (float) Math.sqrt((afterX * afterX) + (afterY * afterY));
        float ratio = afterLength / beforeLength;
        this.scale *= ratio;
        // A scale that would make the frame narrower than 70 px is undone, and that move applies
        // no rotation either.
        if (this.frameRect.width() * this.scale < 70.0f) {
            this.scale /= ratio;
        } else {
            double cos = ((beforeX * afterX) + (beforeY * afterY)) / (beforeLength * afterLength);
            // Rounding can push the cosine just outside [-1, 1], where acos gives NaN, so such
            // moves skip rotation.
            if (cos <= 1.0d && cos >= -1.0d) {
                // The sign of the 2-D cross product gives the turn direction. Because screen y
                // grows downward, a positive value is clockwise, matching Canvas.rotate.
                float direction = ((beforeX * afterY) - (afterX * beforeY)) > 0.0f ? 1.0f : -1.0f;
                this.rotateAngle += direction * (float) Math.toDegrees(Math.acos(cos));
            }
        }
    }

    /**
     * If text is null or empty, the previous lines are kept.
     */
    public void splitTextLines() {
        if (!TextUtils.isEmpty(this.text)) {
            if (!this.lines.isEmpty()) {
                this.lines.clear();
            }
            // String.split drops trailing empty pieces, so trailing newlines add no blank lines;
            // blank lines in the middle are kept.
            for (String line : this.text.split("\n")) {
                this.lines.add(line);
            }
        }
    }

    /**
     * Unlike setShowHelpBox, this leaves lastShowHelpBox alone, so the next touch that shows the
     * frame posts TextActiveEvent.
     */
    public void hideHelpBox() {
        this.showHelpBox = false;
        invalidate();
    }

    /**
     * Called from the constructor after the paints and source rects exist, because it writes into
     * them.
     */
    public final void init(Context context) {
        Resources resources = context.getResources();
        this.closeIcon = BitmapFactory.decodeResource(resources, R.drawable.close);
        this.resizeIcon = BitmapFactory.decodeResource(resources, R.drawable.resize);
        this.closeSrcRect.set(0, 0, this.closeIcon.getWidth(), this.closeIcon.getHeight());
        this.resizeSrcRect.set(0, 0, this.resizeIcon.getWidth(), this.resizeIcon.getHeight());
        this.frameRect = new RectF();
        this.closeRect = new RectF();
        this.closeRect = new RectF();
        this.resizeRect = new RectF();
        // Both handle rects are square, sized by each icon's height.
        this.closeRect.set(0.0f, 0.0f, this.closeIcon.getHeight(), this.closeIcon.getHeight());
        this.resizeRect.set(0.0f, 0.0f, this.resizeIcon.getHeight(), this.resizeIcon.getHeight());
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextSize(90.0f);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        } else {
            this.strokePaint.setColor(getResources().getColor(R.color.colorAccent));
        }
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(4.0f);
    }

    /**
     * Frame margin on each side of the text; drawTextBlock also uses the same 32 as a literal when
     * placing baselines.
     */
    public int getPadding() {
        return 32;
    }

    /**
     * The text is drawn first because drawTextBlock recomputes frameRect, which the handles are
     * then placed from.
     */
    public final void drawControls(Canvas canvas) {
        drawText(canvas);
        // Half the close icon's width centres each handle on a frame corner: close on the
        // top-left, resize on the bottom-right.
        float width = (float) (((int) this.closeRect.width()) >> 1);
        this.closeRect.offsetTo(this.frameRect.left - width, this.frameRect.top - width);
        this.resizeRect.offsetTo(this.frameRect.right - width, this.frameRect.bottom - width);
        // The handle rects go through RectUtils.rotateRect with the same pivot and angle the frame
        // is drawn with.
        RectUtils.rotateRect(this.closeRect, this.frameRect.centerX(), this.frameRect.centerY(), this.rotateAngle);
        RectUtils.rotateRect(this.resizeRect, this.frameRect.centerX(), this.frameRect.centerY(), this.rotateAngle);
        if (this.showHelpBox) {
            // Only the frame is drawn under the rotated canvas. The icons are drawn after restore
            // into the already moved rects, so the bitmaps stay upright.
            canvas.save();
            canvas.rotate(this.rotateAngle, this.frameRect.centerX(), this.frameRect.centerY());
            canvas.drawRoundRect(this.frameRect, 10.0f, 10.0f, this.strokePaint);
            canvas.restore();
            canvas.drawBitmap(this.closeIcon, this.closeSrcRect, this.closeRect, null);
            canvas.drawBitmap(this.resizeIcon, this.resizeSrcRect, this.resizeRect, null);
        }
    }

    public final void drawText(Canvas canvas) {
        drawTextBlock(canvas, this.textX, this.textY, this.scale, this.rotateAngle);
    }

    public float getRotateAngle() {
        return this.rotateAngle;
    }

    public float getScale() {
        return this.scale;
    }

    public String getText() {
        return this.text;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public Rect getTextRect() {
        return this.textRect;
    }

    /**
     * Matches the size set in init; this class never changes the paint's text size anywhere else.
     */
    public int getTextSize() {
        return 90;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public boolean isShowHelpBox() {
        return this.showHelpBox;
    }

    /**
     * scale and rotation (in degrees) both apply around the frame centre, so text and frame
     * transform together.
     */
    public void drawTextBlock(Canvas canvas, int startX, int startY, float scale, float rotation) {
        if (!StorageUtils.isListEmpty(this.lines)) {
            String line;
            // textRect is reset, then grown line by line through RectUtils.addLineBounds to hold
            // the unscaled bounds of the whole block.
            this.textRect.set(0, 0, 0, 0);
            Rect rect = new Rect();
            Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
            // Line height comes from the font's top-to-bottom extent, so it does not depend on
            // which characters a line holds.
            int lineHeight = Math.abs(fontMetricsInt.top) + Math.abs(fontMetricsInt.bottom);
            for (int i = 0; i < this.lines.size(); i++) {
                line = this.lines.get(i);
                this.textPaint.getTextBounds(line, 0, line.length(), rect);
                // A blank line measures zero height, so it is given a full line height to keep its
                // slot.
                if (rect.height() <= 0) {
                    rect.set(0, 0, 0, lineHeight);
                }
                RectUtils.addLineBounds(this.textRect, rect, 0, lineHeight);
            }
            this.textRect.offset(startX, startY);
            // Adds getPadding on every side before the frame is scaled.
            this.frameRect.set(this.textRect.left - getPadding(), this.textRect.top - getPadding(), this.textRect.right + getPadding(), this.textRect.bottom + getPadding());
            RectUtils.scaleRect(this.frameRect, scale);
            canvas.save();
            canvas.scale(scale, scale, this.frameRect.centerX(), this.frameRect.centerY());
            canvas.rotate(rotation, this.frameRect.centerX(), this.frameRect.centerY());
            // drawText takes a baseline. With font top -95 and bottom 25, lineHeight is 120, so
            // the first line is drawn at startY + 92 and the second at startY + 212.
            startY += (lineHeight >> 1) + 32;
            for (int i = 0; i < this.lines.size(); i++) {
                canvas.drawText(this.lines.get(i), startX, startY, this.textPaint);
                startY += lineHeight;
            }
            canvas.restore();
        }
    }

    /**
     * Centres the text block in the square on the view's shorter side, then resets scale and
     * rotation. For example, a 1080x1920 view gives a centre of 540, and a block 400 wide and 240
     * tall starts at (340, 420).
     */
    public void initLayout() {
        this.textX = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
        this.textY = this.textX;
        List<String> textLines = new ArrayList<>(2);
        // text.split throws if text is null, so setText must be called before the first measure.
        for (String line : this.text.split("\n")) {
            textLines.add(line);
        }
        Rect rect = new Rect();
        rect.set(0, 0, 0, 0);
        Rect lineRect = new Rect();
        Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
        int lineHeight = Math.abs(fontMetricsInt.top) + Math.abs(fontMetricsInt.bottom);
        for (int i = 0; i < textLines.size(); i++) {
            String line = textLines.get(i);
            this.textPaint.getTextBounds(line, 0, line.length(), lineRect);
            if (lineRect.height() <= 0) {
                lineRect.set(0, 0, 0, lineHeight);
            }
            RectUtils.addLineBounds(rect, lineRect, 0, lineHeight);
        }
        textLines.clear();
        this.textX -= rect.width() / 2;
        this.textY -= rect.height() / 2;
        this.rotateAngle = 0.0f;
        this.scale = 1.0f;
        // Cleared so that the next draw rebuilds the lines from text.
        this.lines.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While text is null or empty, nothing is drawn, including the frame and handles.
        if (!TextUtils.isEmpty(this.text)) {
            splitTextLines();
            drawControls(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The flag is cleared first, so later measures keep the user's position, scale and
        // rotation.
        if (this.needsInit) {
            this.needsInit = false;
            initLayout();
        }
    }

    public TextStickerView2(Context context) {
        super(context);
        this.textX = 0;
        this.textY = 0;
        this.rotateAngle = 0.0f;
        this.scale = 1.0f;
        this.textPaint = new TextPaint();
        this.strokePaint = new Paint();
        this.textRect = new Rect();
        this.frameRect = new RectF();
        this.closeSrcRect = new Rect();
        this.resizeSrcRect = new Rect();
        this.closeRect = new RectF();
        this.resizeRect = new RectF();
        this.touchMode = 2;
        this.touchDownX = 0.0f;
        this.touchDownY = 0.0f;
        this.needsInit = true;
        this.showHelpBox = true;
        this.lastShowHelpBox = true;
        this.lines = new ArrayList<>(2);
        init(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // This result is returned for events this method does not claim.
        boolean handled = super.onTouchEvent(motionEvent);
        int action = motionEvent.getAction();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Dragging moves the origin by the finger's delta since the last event, then
                    // advances the reference point.
                    if (this.touchMode == MOVE_TO) {
                        this.touchMode = MOVE_TO;
                        // The int cast truncates each delta: a move of 0.7 px shifts the text by
                        // 0, and the fraction is lost.
                        this.textX = (int) (this.textX + (x - this.touchDownX));
                        this.textY = (int) (this.textY + (y - this.touchDownY));
                        invalidate();
                        this.touchDownX = x;
                        this.touchDownY = y;
                    } else if (this.touchMode == 4) {
                        this.touchMode = 4;
                        rotateAndScale(x - this.touchDownX, y - this.touchDownY);
                        invalidate();
                        this.touchDownX = x;
                        this.touchDownY = y;
                    }
                    // ACTION_MOVE returns true even in modes where nothing moves.
                    return true;
                }
                return handled;
            } else if (this.touchMode == MOVE_TO && Math.abs(this.touchDownX - this.lastX) < 9.0f && Math.abs(this.touchDownY - this.lastY) < 9.0f) {
                onCloseTapped();
            }
            this.touchMode = 2;
            return false;
        }
        // Regions are tested in the order close handle, resize handle, frame. A touch outside all
        // three hides the frame and leaves touchMode unchanged.
        if (this.closeRect.contains(x, y)) {
            this.showHelpBox = false;
            this.touchMode = 5;
            handled = true;
        } else if (this.resizeRect.contains(x, y)) {
            this.showHelpBox = true;
            this.touchMode = 4;
            this.touchDownX = this.resizeRect.centerX();
            this.touchDownY = this.resizeRect.centerY();
            handled = true;
        } else if (this.frameRect.contains(x, y)) {
            this.showHelpBox = true;
            this.touchMode = MOVE_TO;
            this.touchDownX = x;
            this.touchDownY = y;
            handled = true;
        } else {
            this.showHelpBox = false;
            invalidate();
        }
        // The close callback fires on touch-down in the close handle, not on release.
        if (this.touchMode == 5 && this.callback != null) {
            this.callback.onCloseRequested(this);
        }
        if (this.showHelpBox && !this.lastShowHelpBox) {
            TextActiveEvent tracker = new TextActiveEvent();
            // The view tag is cast to Long, so a tag of another type throws here.
            tracker.setId((Long) getTag());
            tracker.post();
        }
        this.lastShowHelpBox = this.showHelpBox;
        // Saving the down point lets ACTION_UP compare it with where the drag ended.
        this.lastX = this.touchDownX;
        this.lastY = this.touchDownY;
        return handled;
    }

    public void setCallback(CloseCallback closeCallback) {
        this.callback = closeCallback;
    }

    /**
     * Setting lastShowHelpBox too means a later touch-down that keeps the frame shown posts no
     * TextActiveEvent.
     */
    public void setShowHelpBox(boolean show) {
        this.lastShowHelpBox = show;
        this.showHelpBox = show;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * The colour goes onto the paint, which drawing uses, and into the field the getter returns;
     * setTypeface does the same.
     */
    public void setTextColor(int color) {
        this.textPaint.setColor(color);
        this.textColor = color;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
        this.typeface = typeface;
        invalidate();
    }

    // A tap on the sticker without moving it has no action.
    public final void onCloseTapped() {
    }

    /**
     * Notified from onTouchEvent when a touch-down lands on the close handle.
     */
    public interface CloseCallback {
        void onCloseRequested(TextStickerView2 view);
    }
}
