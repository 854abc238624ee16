/*
 * Shared base for the recorders. prepare reads the video length from the composer, raises the
 * recording flag and calls the subclass's startRecordingThread. That thread's loop asks
 * renderFrame for each time until a time reaches the end, and start then clears the flag. A
 * composer must be set before prepare, and the listener is told of the start, the progress and the
 * finish.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Base of the recorders: renders the composer's frame for a given time (in milliseconds) into
 * bitmap, and runs the recording on the thread that startRecordingThread starts.
 */
public abstract class FrameRecorder {

    /**
     * The frame is rendered here; the encoders take their frame size from frame, the same
     * bitmap.
     */
    public Bitmap bitmap;
    public Bitmap frame;
    public VideoComposer composer;
    public RecorderListener listener;

    /**
     * The muxer's output format handed to the encoders.
     */
    public int outputFormat;
    /**
     * The bit rate asked of the encoders.
     */
    public int bitRate;
    /**
     * The nominal frame rate; also the number of frames encoded to measure the real one.
     */
    public int nominalFrameRate;
    /**
     * Milliseconds between two frames. For example, 60 frames a second gives 16.
     */
    public int frameInterval;
    /**
     * Length of the video in milliseconds, taken from the composer in prepare.
     */
    public int totalDuration;
    /**
     * Volatile because it is written by prepare and start and read through isRecording from other
     * threads, so each read sees the latest write.
     */
    public volatile boolean recording;

    /**
     * frame and bitmap name the same bitmap. frameInterval uses integer division: 30 frames a
     * second gives 33 ms and 25 gives 40, while a nominalFrameRate of 0 throws
     * ArithmeticException.
     */
    public FrameRecorder(Bitmap frame, int nominalFrameRate, int bitRate) {
        this.bitmap = frame;
        this.frame = frame;
        this.nominalFrameRate = nominalFrameRate;
        this.bitRate = bitRate;
        this.frameInterval = 1000 / nominalFrameRate;
        this.outputFormat = android.media.MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4;
    }

    public void setComposer(VideoComposer composer) {
        this.composer = composer;
    }

    public void setRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Takes the video's length from the composer, which must hold every sticker and overlay by
     * now, and starts recording.
     */
    public void prepare() {
        // Read once here and never refreshed, so stickers added after prepare do not lengthen the
        // recording.
        totalDuration = composer.getVideoDuration();
        recording = true;
        startRecordingThread();
    }

    public abstract void startRecordingThread();

    /**
     * Renders the frame at time (ms) into bitmap. A time at or past the end ends the recording
     * instead.
     */
    public void renderFrame(int time) {
        // With totalDuration 9000, time 8999 still renders, while 9000 ends the recording and
        // draws nothing into bitmap.
        if (time >= totalDuration) {
            start();
            return;
        }
        composer.renderFrame(time, bitmap);
    }

    /**
     * Ends the recording: isRecording turns false. Subclasses stop their loop here.
     */
    public synchronized void start() {
        recording = false;
    }

    /**
     * Told on the main thread when the recording starts, as it advances (current and total in
     * milliseconds) and when the file is finished.
     */
    public interface RecorderListener {
        void onRecordingStarted();

        void onProgress(int current, int total);

        void onRecordingFinished(boolean success);
    }
}
