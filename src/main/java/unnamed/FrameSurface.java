/*
 * Contract for one encoder, used per frame in this order: lockCanvas, draw, unlockCanvas, then
 * encodeFrame. finish is called once at the end, and release follows it, even after a failure.
 * Mp4Encoder implements it over a codec input surface.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * An encoder's drawing surface: each frame is drawn on the canvas that lockCanvas returns, handed
 * back by unlockCanvas, then encoded into the file at its presentation time.
 */
public interface FrameSurface {

    Canvas lockCanvas();

    void unlockCanvas(Canvas canvas);

    /**
     * Encodes the frame drawn last; both times are in microseconds.
     */
    void encodeFrame(long presentationTimeUs, long durationUs);

    /**
     * Ends the stream and completes the file.
     */
    void finish();

    /**
     * Frees the encoder; may follow finish or a failure.
     */
    void release();
}
