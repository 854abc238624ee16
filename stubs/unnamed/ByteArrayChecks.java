package unnamed;

/**
 * Stand-in for protobuf's bounds check of a byte range.
 */
public final class ByteArrayChecks {
    private ByteArrayChecks() {
    }

    /**
     * Throws IndexOutOfBoundsException unless offset and length lie inside bytes.
     */
    public static void checkRange(byte[] bytes, int offset, int length, boolean immutable) {
        if (offset < 0 || length < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException("offset " + offset + ", length " + length + ", size " + bytes.length);
        }
    }
}
