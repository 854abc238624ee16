/*
 * Shows frames from a `ShowRecorder` by copying each one it is handed into a private bitmap that
 * backs this image view. `setShowRecorder` must run first: it registers the listener and creates
 * the bitmap, canvas, paint and rectangles that `setBitmapR` relies on.
 */
package com.app.photovideomakerex.RecordView.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ShowRecorder;

public class ShowView extends AppCompatImageView implements ShowRecorder.OnBitmapListener {
    public Bitmap bitmap;
    public Paint paint;
    public Rect srcRect, dstRect;
    public Canvas canvas;

    public ShowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setBitmapR(Bitmap bitmap) {
        // Re-targets the reusable canvas at the view's own bitmap. The incoming frame is then
        // copied across, scaled from `srcRect` to `dstRect`.
        canvas.setBitmap(this.bitmap);
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        // Invalidating the drawable makes the image view redraw with the updated pixels.
        getDrawable().invalidateSelf();
    }

    public void setShowRecorder(ShowRecorder showRecorder) {
        showRecorder.setOnBitmapListener(this);
        // Sizes the display bitmap and both rectangles from the recorder's bitmap as it is at this
        // moment.
        Bitmap recorderBitmap = showRecorder.getBitmap();
        bitmap = Bitmap.createBitmap(recorderBitmap.getWidth(), recorderBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        paint = new Paint();
        srcRect = new Rect(0, 0, recorderBitmap.getWidth(), recorderBitmap.getHeight());
        dstRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        setImageBitmap(bitmap);
    }

}
