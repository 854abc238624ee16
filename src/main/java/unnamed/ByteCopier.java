package unnamed;

public final class ByteCopier implements RangeCopier {
    public ByteCopier() {
    }

    /**
     * Copies length bytes starting at offset, and bad bounds throw from System.arraycopy.
     */
    @Override
    public final byte[] copyRange(byte[] bytes, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return copy;
    }

    /**
     * The ByteIterator argument is ignored.
     */
    public ByteCopier(ByteIterator byteIterator) {
        this();
    }
}
