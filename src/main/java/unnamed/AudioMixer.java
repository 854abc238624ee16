/*
 * mix calls start, runs mixNow on a new worker thread, and posts the boolean result back through a
 * main-looper Handler. mixNow writes to a sibling file named videoPath plus .mix.mp4 and touches
 * the original only after the muxer has stopped. Until that final delete and rename, a failure
 * leaves the original video as it was. The video is copied first so that its last sample time can
 * bound the audio copy.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.photovideomakerex.PhotoVideoApplication;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Puts a music file's audio track into a video file: the video track and the audio track, cut
 * at the video's end, are copied by MediaExtractor into a new file by MediaMuxer, which then
 * takes the video file's place. The callback starts on the calling thread and finishes on the main
 * thread.
 */
public class AudioMixer {

    public final MixerCallback callback;
    /**
     * Bound to the main looper, so finish runs on the UI thread whichever thread called mix.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public AudioMixer(MixerCallback callback) {
        this.callback = callback;
    }

    public void mix(final String videoPath, final String musicPath) {
        callback.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = mixNow(videoPath, musicPath);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.finish(success);
                    }
                });
            }
        }).start();
    }

    public boolean mixNow(String videoPath, String musicPath) {
        // For example, /x/show.mp4 is first written to /x/show.mp4.mix.mp4.
        String mixedPath = videoPath + ".mix.mp4";
        MediaExtractor video = new MediaExtractor();
        MediaExtractor audio = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            video.setDataSource(videoPath);
            audio.setDataSource(musicPath);
            int videoTrack = findTrack(video, "video/");
            int audioTrack = findTrack(audio, "audio/");
            // A file lacking the needed track ends the mix with false before any output file is
            // created.
            if (videoTrack < 0 || audioTrack < 0) {
                return false;
            }
            muxer = new MediaMuxer(mixedPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // All tracks must be added before start, because MediaMuxer accepts no addTrack after
            // it has started.
            int videoOut = muxer.addTrack(video.getTrackFormat(videoTrack));
            int audioOut = muxer.addTrack(audio.getTrackFormat(audioTrack));
            muxer.start();
            // Long.MAX_VALUE lets every video sample through. The returned last timestamp then
            // caps the audio, so a three-minute song on a 20-second video stops at 20 s.
            long end = copy(video, videoTrack, muxer, videoOut, Long.MAX_VALUE);
            copy(audio, audioTrack, muxer, audioOut, end);
            muxer.stop();
            // Stopped and released before the rename so the output file is finalized; nulling
            // muxer keeps the finally block from releasing it a second time.
            muxer.release();
            muxer = null;
            File mixed = new File(mixedPath);
            File target = new File(videoPath);
            return target.delete() && mixed.renameTo(target);
        } catch (Exception e) {
            Log.i(PhotoVideoApplication.appTag, "mixing failed: " + e);
            return false;
        } finally {
            // Runs on every path, including the early false return, so both extractors are always
            // released.
            video.release();
            audio.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException e) {
                    // already failed
                }
            }
            // Removes a leftover mixed file after a failure; after a successful rename nothing
            // remains at mixedPath, so this does nothing.
            new File(mixedPath).delete();
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with the prefix (video/avc
     * matches video/), or -1 when no track does.
     */
    public static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies the track's samples up to the time limit (µs); returns the time of the last one.
     */
    public static long copy(MediaExtractor extractor, int track, MediaMuxer muxer, int outTrack, long limitUs) {
        extractor.selectTrack(track);
        // One buffer is reused for every sample and cleared each round, so its position and limit
        // start fresh.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long last = 0;
        while (true) {
            buffer.clear();
            int size = extractor.readSampleData(buffer, 0);
            long time = extractor.getSampleTime();
            // A negative size means no samples are left, and a time past the limit ends the audio
            // at the video's end. The comparison is strict, so a sample exactly at the limit is
            // still copied.
            if (size < 0 || time > limitUs) {
                break;
            }
            // Negative sample times are clamped to 0 before writing, and the extractor's sample
            // flags, such as sync frames, pass through unchanged.
            info.set(0, size, Math.max(0, time), extractor.getSampleFlags());
            muxer.writeSampleData(outTrack, buffer, info);
            // Takes the maximum rather than the latest value, because sample times need not rise
            // in order.
            last = Math.max(last, time);
            extractor.advance();
        }
        // Unselected after the copy so the extractor is left with no selected track.
        extractor.unselectTrack(track);
        return last;
    }

    /**
     * Told when mixing starts and, on the main thread, when it ends.
     */
    public interface MixerCallback {
        void start();

        void finish(boolean success);
    }
}
