package unnamed;

public final class ByteCopier implements RangeCopier {
    public ByteCopier() {
    }

    /**
     * Copies i2 bytes starting at offset i, and bad bounds throw from System.arraycopy.
     */
    @Override
    public final byte[] copyRange(byte[] bArr, int i, int i2) {
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    /**
     * The ByteIterator argument is ignored.
     */
    public ByteCopier(ByteIterator byteIterator) {
        this();
    }
}
