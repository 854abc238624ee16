/*
 * The handler, time and playing fields are shared by frameRunnable and the control methods, all on
 * the main thread. release stops playback before releasing the composer, so it must be the last
 * call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the show for the preview: on the main looper it renders the composer's frame for the
 * current time into its bitmap, hands the bitmap to the listener, and moves on by FRAME_TIME
 * milliseconds. At the end of the show it starts again from 0.
 */
public class ShowRecorder {
    /**
     * Milliseconds between two frames (25 frames a second).
     */
    public static final int FRAME_TIME = 40;

    public VideoComposer composer;
    public Bitmap bitmap;
    public OnBitmapListener listener;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int time;
    public boolean playing;

    public Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            renderFrame();
            // Rendering happens before time advances, so playback starts with the frame at time 0.
            // For example, with a 1000 ms show, time 960 is rendered, time becomes 1000, and it
            // wraps to 0.
            time += FRAME_TIME;
            if (time >= composer.getVideoDuration()) {
                time = 0;
            }
            // The delay is counted after rendering, so the real interval is FRAME_TIME plus the
            // render time.
            handler.postDelayed(this, FRAME_TIME);
        }
    };

    public ShowRecorder(VideoComposer composer, int size) {
        this.composer = composer;
        // Square, size×size. The same bitmap is redrawn for every frame.
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setOnBitmapListener(OnBitmapListener listener) {
        this.listener = listener;
    }

    public void renderFrame() {
        composer.renderFrame(time, bitmap);
        if (listener != null) {
            // The listener gets the same Bitmap object each time, and it is overwritten by the
            // next frame.
            listener.setBitmapR(bitmap);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void resume() {
        // The guard stops a second resume from posting the runnable again, which would double the
        // frame rate.
        if (!playing) {
            playing = true;
            handler.post(frameRunnable);
        }
    }

    public void pause() {
        playing = false;
        // Removes the pending post, so no further frame renders after this call.
        handler.removeCallbacks(frameRunnable);
    }

    /**
     * Pauses and goes back to the start of the show.
     */
    public void stop() {
        pause();
        time = 0;
    }

    public void release() {
        // Stopping first ensures no queued frame uses the composer after it is released.
        stop();
        listener = null;
        composer.release();
    }

    /**
     * Receives each frame the recorder renders.
     */
    public interface OnBitmapListener {
        void setBitmapR(Bitmap bitmap);
    }
}
