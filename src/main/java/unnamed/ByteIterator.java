package unnamed;

import com.google.android.gms.internal.ads.zzejg;

import java.util.NoSuchElementException;

/** Iterates over the bytes of a {@link zzejg}. */
public final class ByteIterator extends AbstractByteIterator {

  /** Index of the next byte to be read. */
  public int position = 0;

  /** The string for which this is an iterator. */
  public final zzejg bytes;

  /** Limit index of bytes to be iterated. */
  public final int limit;

  public ByteIterator(zzejg bytes) {
    this.bytes = bytes;
    // The limit is read once, so a later change in size is not seen by this iterator.
    limit = bytes.size();
  }

  @Override
  public final boolean hasNext() {
    return position < limit;
  }

  @Override
  public final byte nextByte() {
    int currentPos = position;
    // Reading past the end throws and leaves position unchanged.
    if (currentPos >= limit) {
      throw new NoSuchElementException();
    }
    position = currentPos + 1;
    return bytes.Q(currentPos);
  }
}
