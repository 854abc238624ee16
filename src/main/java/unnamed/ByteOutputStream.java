/*
 * Growable byte sink that fills a current array and, when that array runs out, moves it to a list
 * of filled chunks and starts a larger one. size adds the chunk total to the bytes in the current
 * array. toByteString seals the current array into the list and passes all chunks to zzejg.W. The
 * public write, size and toByteString methods are synchronized, so the array, its position and the
 * chunk list change together.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzejg;
import com.google.android.gms.internal.ads.zzejq;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ByteOutputStream extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public byte[] buffer;
    public int bufferPos;
    public final int initialCapacity;
    /**
     * Filled chunks in write order; flushedSize is the sum of their lengths.
     */
    public final ArrayList<zzejg> flushedBuffers;
    public int flushedSize;

    public ByteOutputStream(int capacity) {
        this.initialCapacity = 128;
        this.flushedBuffers = new ArrayList<>();
        this.buffer = new byte[128];
    }

    public final void flushBuffer(int minCapacity) {
        this.flushedBuffers.add(new zzejq(this.buffer));
        int length = this.flushedSize + this.buffer.length;
        this.flushedSize = length;
        // The new capacity is the largest of 128, the bytes still needed and half the total
        // flushed so far, so chunks grow with the stream; for example, after 1024 flushed bytes
        // with 10 still to write, the new array holds 512.
        this.buffer = new byte[Math.max(this.initialCapacity, Math.max(minCapacity, length >>> 1))];
        this.bufferPos = 0;
    }

    public final synchronized int size() {
        return this.flushedSize + this.bufferPos;
    }

    public final synchronized zzejg toByteString() {
        int pos = this.bufferPos;
        byte[] current = this.buffer;
        // A partly filled array is copied to its used length so the chunk holds no spare bytes,
        // and an empty one adds nothing; the original array stays in use for later writes.
        if (pos < current.length) {
            if (pos > 0) {
                byte[] source = this.buffer;
                byte[] copy = new byte[pos];
                System.arraycopy(source, 0, copy, 0, Math.min(source.length, pos));
                this.flushedBuffers.add(new zzejq(copy));
            }
        } else {
            // A full array is kept whole and replaced by the shared empty array, so the next write
            // calls flushBuffer before storing anything.
            this.flushedBuffers.add(new zzejq(this.buffer));
            this.buffer = EMPTY_BYTES;
        }
        // The sealed bytes move into flushedSize as the position resets, so size reports the same
        // total as before.
        this.flushedSize += this.bufferPos;
        this.bufferPos = 0;
        return zzejg.W(this.flushedBuffers);
    }

    public final String toString() {
        Object[] args = new Object[2];
        args[0] = Integer.toHexString(System.identityHashCode(this));
        args[1] = Integer.valueOf(size());
        return String.format("<ByteString.Output@%s size=%d>", args);
    }

    @Override
    public final synchronized void write(int value) {
        if (this.bufferPos == this.buffer.length) {
            flushBuffer(1);
        }
        byte[] target = this.buffer;
        int pos = this.bufferPos;
        this.bufferPos = pos + 1;
        target[pos] = (byte) value;
    }

    @Override
    public final synchronized void write(byte[] data, int offset, int count) {
        byte[] target = this.buffer;
        int length = target.length;
        int pos = this.bufferPos;
        if (count <= length - pos) {
            System.arraycopy(data, offset, target, pos, count);
            this.bufferPos += count;
        } else {
            // Otherwise fill the current array to its end, flush it with the remainder as the
            // minimum size, and copy the remainder into the new array from index 0; for example,
            // with 100 bytes free, a 300-byte write puts 100 bytes here and 200 in a new array of
            // at least 200.
            int firstPart = target.length - pos;
            System.arraycopy(data, offset, target, pos, firstPart);
            int remaining = count - firstPart;
            flushBuffer(remaining);
            System.arraycopy(data, offset + firstPart, this.buffer, 0, remaining);
            this.bufferPos = remaining;
        }
    }
}
