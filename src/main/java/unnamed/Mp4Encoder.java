/*
 * Encodes drawn frames into an MP4 file. The constructor configures an H.264 encoder with surface
 * input and opens the muxer. Frames drawn through lockCanvas and unlockCanvas reach the codec, and
 * encodeFrame queues each frame's time and drains any finished output into the muxer. The muxer
 * gets its track and starts only when the codec reports its output format. finish signals the end
 * of the stream, drains up to the last buffer and stops the muxer, and release must follow in
 * every case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * The hardware path: frames are drawn on MediaCodec's input surface, encoded as H.264 and written
 * by MediaMuxer. The constructor throws when the codec gives no input surface.
 */
public class Mp4Encoder implements FrameSurface {

    public MediaCodec codec;
    public Surface surface;
    public MediaMuxer muxer;
    public MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    public int track = -1;
    public boolean muxerStarted;
    /**
     * Presentation times of the frames handed in and not yet written; the encoder keeps their
     * order.
     */
    public ArrayDeque<Long> times = new ArrayDeque<>();

    public Mp4Encoder(String path, int outputFormat, Bitmap frame, int bitRate, int frameRate) throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, frame.getWidth(), frame.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // The value is in seconds, so a key frame comes at least once a second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        try {
            // MediaCodec requires configure before createInputSurface, and the surface before
            // start.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = codec.createInputSurface();
            if (surface == null) {
                throw new IOException("The encoder has no input surface");
            }
            codec.start();
            muxer = new MediaMuxer(path, outputFormat);
        } catch (IOException | RuntimeException e) {
            // On any failure, whatever was created so far is released before rethrowing, because
            // the caller gets no object to release.
            release();
            throw e;
        }
    }

    @Override
    public Canvas lockCanvas() {
        // From API 23 a hardware-accelerated canvas is used; earlier versions lock a software
        // canvas over the whole surface.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? surface.lockHardwareCanvas() : surface.lockCanvas(null);
    }

    @Override
    public void unlockCanvas(Canvas canvas) {
        surface.unlockCanvasAndPost(canvas);
    }

    @Override
    public void encodeFrame(long presentationTimeUs, long durationUs) {
        // drain later puts the queued time on the matching output buffer in place of the codec's
        // own timestamp, taking times in arrival order.
        times.add(presentationTimeUs);
        drain(false);
    }

    @Override
    public void finish() {
        codec.signalEndOfInputStream();
        drain(true);
        if (muxerStarted) {
            muxer.stop();
            muxerStarted = false;
        }
    }

    /**
     * Moves what the encoder has produced into the muxer; at the end of the stream it waits for the
     * last buffer.
     */
    public void drain(boolean endOfStream) {
        while (true) {
            // Waits up to 10 ms, given in microseconds, for each output buffer.
            int index = codec.dequeueOutputBuffer(info, 10000);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // During the stream an empty poll returns at once; at the end of the stream
                // polling continues until the end-of-stream buffer arrives.
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The codec reports its format once, before its first data. Only then can the
                // muxer add the track and start.
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                // Codec-config buffers hold the stream parameters already carried by the output
                // format, so their size is zeroed and they are not written as samples.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    info.size = 0;
                }
                // Samples are written only after the muxer has started. If no queued time is left,
                // the codec's own timestamp is kept.
                if (info.size > 0 && muxerStarted) {
                    Long time = times.poll();
                    if (time != null) {
                        info.presentationTimeUs = time;
                    }
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(track, data, info);
                }
                // Each buffer goes back to the codec whether it was written or not, or the encoder
                // runs out of output buffers.
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    @Override
    public void release() {
        try {
            if (codec != null) {
                codec.release();
            }
            if (surface != null) {
                surface.release();
            }
            if (muxer != null) {
                muxer.release();
            }
        } catch (RuntimeException e) {
            // already released
        }
        // Nulling the fields makes a second release do nothing.
        codec = null;
        surface = null;
        muxer = null;
    }
}
