/*
 * Draws a layer's bitmap through a list of effects, each of which interpolates between start and
 * end values by the progress passed to draw. draw saves the canvas, lets every effect change the
 * canvas transform or the shared paint, draws the bitmap at the origin and restores the canvas.
 * The add methods keep at most one effect of each kind, and the two translate kinds exclude each
 * other. Effects run in insertion order, so re-adding one moves it to the end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class TransformLayer extends BaseLayer {

    /**
     * Progress 0 gives each effect's start values and 1 gives its end values. Nothing clamps it,
     * so other values extrapolate.
     */
    public interface Effect {
        public void apply(Canvas canvas, float progress);
    }

    /**
     * Moves the canvas by interpolated pixel offsets. From (0,0) to (100,40) at progress 0.5 it
     * translates by (50,20).
     */
    public class PixelTranslateEffect implements Effect {

        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public void setValues(int fromX, int fromY, int toX, int toY) {
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @Override
        public void apply(Canvas canvas, float progress) {

            float x = fromX + (toX - fromX) * progress;
            float y = fromY + (toY - fromY) * progress;

            canvas.translate(x, y);
        }
    }

    /**
     * The size is read on each apply, so a resized layer changes the offset without new values.
     */
    public class ScaledTranslateEffect implements Effect {

        public float fromX;
        public float fromY;
        public float toX;
        public float toY;

        public void setValues(float fromX, float fromY, float toX, float toY) {
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @Override
        public void apply(Canvas canvas, float progress) {

            // x is relative to the layer width, y to its height
            float x = (fromX + (toX - fromX) * progress) * getWidth();
            // For example, toY 0.5 and progress 1 give y = 100 on a layer 200 high.
            float y = (fromY + (toY - fromY) * progress) * getHeight();

            canvas.translate(x, y);
        }
    }

    /**
     * Scales about a pivot given as a fraction of the layer size, and setScale uses the centre
     * (0.5, 0.5). From 1 to 2 at progress 0.5, it scales by 1.5 about (100,100) on a 200 by 200
     * layer.
     */
    public class ScaleEffect implements Effect {

        public float pivotX;
        public float pivotY;
        public float startScale;
        public float endScale;

        public void setScale(float startScale, float endScale) {
            setValues(startScale, endScale, 0.5f, 0.5f);
        }

        public void setValues(float startScale, float endScale, float pivotX, float pivotY) {
            this.startScale = startScale;
            this.endScale = endScale;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
        }

        @Override
        public void apply(Canvas canvas, float progress) {

            int width = getWidth();
            int height = getHeight();
            float scale = startScale + (endScale - startScale) * progress;

            canvas.scale(scale, scale, width * pivotX, height * pivotY);
        }
    }

    /**
     * Changes the shared paint rather than the canvas, so restoreToCount does not undo it. From 1
     * to 0 at progress 0.5 it gives (int)(0.5*255) = 127.
     */
    public class FadeEffect implements Effect {

        public float startAlpha, endAlpha;

        public void setValues(float startAlpha, float endAlpha) {
            this.startAlpha = startAlpha;
            this.endAlpha = endAlpha;
        }

        @Override
        public void apply(Canvas canvas, float progress) {

            float alpha = startAlpha + (endAlpha - startAlpha) * progress;

            paint.setAlpha((int) (alpha * 255));
        }
    }

    /**
     * The current effect of each kind, kept so the add methods can remove it from effects before
     * replacing it. Each is null until that kind is added.
     */
    public ScaleEffect scaleEffect;
    public PixelTranslateEffect pixelTranslateEffect;
    public ScaledTranslateEffect scaledTranslateEffect;
    public FadeEffect fadeEffect;

    /**
     * Shared by draw and FadeEffect. Filtering and anti-aliasing smooth the bitmap when it is
     * scaled or moved.
     */
    public Paint paint;

    /**
     * Applied in list order. Canvas transforms compose, so a scale added after a translate acts in
     * the translated space.
     */
    public List<Effect> effects;

    public TransformLayer(LayerHost layerHost) {
        super(layerHost);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        effects = new ArrayList<Effect>();
    }

    @Override
    public void draw(Canvas canvas, float progress) {

        // Restoring to this exact count undoes every translate and scale from the effects, so no
        // effect transform outlives this call.
        int count = canvas.save();

        for (Effect effect : effects) {
            effect.apply(canvas, progress);
        }

        // The bitmap is drawn at the origin. All positioning comes from the effects.
        canvas.drawBitmap(getBitmap(), 0, 0, paint);
        canvas.restoreToCount(count);
    }

    public void addFade(float startAlpha, float endAlpha) {

        // Replacing the fade rather than adding another keeps one fade in the list. The new fade
        // is appended, so it now runs last.
        if (fadeEffect != null) {
            effects.remove(fadeEffect);
        }

        fadeEffect = new FadeEffect();
        fadeEffect.setValues(startAlpha, endAlpha);

        effects.add(fadeEffect);
    }

    public void addScale(float startScale, float endScale) {

        if (scaleEffect != null) {
            effects.remove(scaleEffect);
        }

        scaleEffect = new ScaleEffect();
        scaleEffect.setScale(startScale, endScale);

        effects.add(scaleEffect);
    }

    /**
     * Both translate kinds are removed first, so these methods never leave a pixel and a scaled
     * translation stacked together.
     */
    public void addPixelTranslate(int fromX, int fromY, int toX, int toY) {

        if (pixelTranslateEffect != null) {
            effects.remove(pixelTranslateEffect);
        }

        if (scaledTranslateEffect != null) {
            effects.remove(scaledTranslateEffect);
        }

        pixelTranslateEffect = new PixelTranslateEffect();
        pixelTranslateEffect.setValues(fromX, fromY, toX, toY);

        effects.add(pixelTranslateEffect);
    }

    /**
     * Mirrors addPixelTranslate for fractional offsets. Either call drops the other kind's effect.
     */
    public void addScaledTranslate(float fromX, float fromY, float toX, float toY) {

        if (scaledTranslateEffect != null) {
            effects.remove(scaledTranslateEffect);
        }

        if (pixelTranslateEffect != null) {
            effects.remove(pixelTranslateEffect);
        }

        scaledTranslateEffect = new ScaledTranslateEffect();
        scaledTranslateEffect.setValues(fromX, fromY, toX, toY);

        effects.add(scaledTranslateEffect);
    }
}
