/*
 * Callers draw each frame through lockCanvas, then call encodeFrame. encodeFrame appends the JPEG
 * as one sample to the mdat box and records the sample's file offset, byte size and duration in
 * three index-aligned lists. finish writes the mdat size back into its header and appends the moov
 * box built from those lists. The calls must come in this order: constructor, any number of
 * lockCanvas/encodeFrame pairs, then finish. release only closes the file, and does nothing after
 * finish.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The software path, used where MediaCodec gives no input surface: each frame is drawn on a bitmap,
 * compressed to JPEG and written as one sample of a Motion-JPEG video track in an MP4 (QuickTime)
 * file. Sample sizes, offsets and durations are kept and written in the moov box by finish.
 */
public class RawVideoEncoder implements FrameSurface {

    /**
     * Timescale of the file: times are written in milliseconds.
     */
    public static final int TIMESCALE = 1000;

    /**
     * Null after finish or release.
     */
    public RandomAccessFile file;
    public Bitmap frame;
    public Canvas canvas;
    public int quality;
    public int frameDuration;
    /**
     * Position of the mdat size field, so end - mdatStart also counts the 8-byte mdat header.
     */
    public long mdatStart;
    /**
     * sizes, offsets and durations get one entry per encoded frame, in the same order.
     */
    public List<Integer> sizes = new ArrayList<>();
    public List<Long> offsets = new ArrayList<>();
    public List<Integer> durations = new ArrayList<>();
    /**
     * Reused for every frame and reset before each compress.
     */
    public ByteArrayOutputStream jpeg = new ByteArrayOutputStream();

    /**
     * frame gives the size of the video; the JPEG quality follows the bits asked per pixel (12
     * bits a pixel, as the recorder asks, gives 95).
     */
    public RawVideoEncoder(String path, int outputFormat, Bitmap frame, int bitRate, int frameRate) {
        // A fresh bitmap of the same size; the passed bitmap only gives the dimensions.
        this.frame = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.frame);
        // For example, a bit rate of 6 bits per pixel gives 8 * 6 = 48, which is raised to the
        // minimum of 50.
        this.quality = Math.max(50, Math.min(95, 8 * bitRate / Math.max(1, frame.getWidth() * frame.getHeight())));
        // 25 frames a second gives 40 ms. A frame rate of 0 is treated as 1, giving 1000 ms.
        this.frameDuration = 1000 / Math.max(1, frameRate);
        try {
            File out = new File(path);
            // RandomAccessFile in "rw" mode does not truncate, so bytes from a longer earlier file
            // would otherwise remain after the moov box.
            if (out.exists()) {
                out.delete();
            }
            file = new RandomAccessFile(out, "rw");
            file.write(box("ftyp", text("qt  "), int32(0x200), text("qt  ")));
            mdatStart = file.getFilePointer();
            // the size is written by finish, once all the frames are in
            file.write(int32(0));
            file.write(text("mdat"));
        } catch (IOException e) {
            // Closes whatever was opened before the failure is rethrown.
            release();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Canvas lockCanvas() {
        // The same canvas over the same bitmap every time, so pixels from the previous frame stay
        // unless the caller draws over them.
        return canvas;
    }

    @Override
    public void unlockCanvas(Canvas canvas) {
    }

    @Override
    public void encodeFrame(long presentationTimeUs, long durationUs) {
        jpeg.reset();
        frame.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        try {
            // The pointer before the write is this sample's absolute start in the file, which is
            // what stco lists.
            offsets.add(file.getFilePointer());
            file.write(jpeg.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sizes.add(jpeg.size());
        // For example, durationUs of 40000 gives 40000 * 1000 / 1000000 = 40 ms. Zero or negative
        // falls back to frameDuration.
        durations.add(durationUs > 0 ? (int) (durationUs * TIMESCALE / 1000000) : frameDuration);
    }

    @Override
    public void finish() {
        try {
            long end = file.getFilePointer();
            // Fills the placeholder, then returns to the end so that moov follows the last sample.
            file.seek(mdatStart);
            file.write(int32((int) (end - mdatStart)));
            file.seek(end);
            file.write(moov());
            file.close();
            file = null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void release() {
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            // nothing left to free
        }
        file = null;
    }

    /**
     * The movie header, one video track and its sample tables.
     */
    public byte[] moov() throws IOException {
        // Total of all sample durations in milliseconds. This is 0 when no frame was encoded.
        int duration = 0;
        for (int d : durations) {
            duration += d;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        // The last field, 2, is the next free track ID, because tkhd takes ID 1.
        byte[] mvhd = box("mvhd", int32(0), int32(0), int32(0), int32(TIMESCALE), int32(duration),
                int32(0x10000), int16(0x100), new byte[10], matrix(), new byte[24], int32(2));
        byte[] tkhd = box("tkhd", int32(3), int32(0), int32(0), int32(1), int32(0), int32(duration),
                new byte[8], int16(0), int16(0), int16(0), int16(0), matrix(), int32(width << 16), int32(height << 16));
        byte[] mdhd = box("mdhd", int32(0), int32(0), int32(0), int32(TIMESCALE), int32(duration), int16(0x55c4), int16(0));
        byte[] hdlr = box("hdlr", int32(0), int32(0), text("vide"), new byte[12], text("VideoHandler\0"));
        byte[] vmhd = box("vmhd", int32(1), new byte[8]);
        byte[] dinf = box("dinf", box("dref", int32(0), int32(1), box("url ", int32(1))));
        byte[] name = new byte[32];
        byte[] entry = box("jpeg", new byte[6], int16(1), new byte[16], int16(width), int16(height),
                int32(0x480000), int32(0x480000), int32(0), int16(1), name, int16(24), int16(-1));
        byte[] stsd = box("stsd", int32(0), int32(1), entry);

        ByteArrayOutputStream stts = new ByteArrayOutputStream();
        int runs = 0;
        // Groups equal neighbouring durations. For example, [40, 40, 40, 50] gives the entries (3,
        // 40) and (1, 50), and runs becomes 2.
        for (int i = 0; i < durations.size(); ) {
            int j = i;
            while (j < durations.size() && durations.get(j).equals(durations.get(i))) {
                j++;
            }
            stts.write(int32(j - i));
            stts.write(int32(durations.get(i)));
            runs++;
            i = j;
        }
        ByteArrayOutputStream stsz = new ByteArrayOutputStream();
        ByteArrayOutputStream stco = new ByteArrayOutputStream();
        for (int i = 0; i < sizes.size(); i++) {
            stsz.write(int32(sizes.get(i)));
            stco.write(int32((int) (long) offsets.get(i)));
        }
        // stsc makes every chunk one sample, so stco holds one offset per frame. stsz's sample
        // size of 0 means a per-sample size table follows.
        byte[] stbl = box("stbl", stsd,
                box("stts", int32(0), int32(runs), stts.toByteArray()),
                box("stsc", int32(0), int32(1), int32(1), int32(1), int32(1)),
                box("stsz", int32(0), int32(0), int32(sizes.size()), stsz.toByteArray()),
                box("stco", int32(0), int32(sizes.size()), stco.toByteArray()));
        byte[] minf = box("minf", vmhd, dinf, stbl);
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr, minf));
        return box("moov", mvhd, trak);
    }

    /**
     * The size counts the 8-byte header plus all parts. For example, box("url ", int32(1)) is 12
     * bytes.
     */
    public static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(size);
        out.write(text(type));
        for (byte[] part : parts) {
            out.write(part);
        }
        return bytes.toByteArray();
    }

    public static byte[] matrix() throws IOException {
        return concat(int32(0x10000), int32(0), int32(0), int32(0), int32(0x10000), int32(0),
                int32(0), int32(0), int32(0x40000000));
    }

    public static byte[] concat(byte[]... parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            bytes.write(part);
        }
        return bytes.toByteArray();
    }

    public static byte[] int32(int value) {
        // Big-endian: 0x200 becomes 00 00 02 00.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] int16(int value) {
        // Keeps only the low 16 bits, so int16(-1) writes FF FF.
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    public static byte[] text(String value) {
        // One byte per character, so a box type must be exactly four characters to make an 8-byte
        // header.
        return value.getBytes(StandardCharsets.ISO_8859_1);
    }
}
