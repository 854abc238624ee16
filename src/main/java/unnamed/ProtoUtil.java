/*
 * Static helpers for messages: null checks, UTF-8 conversion and validation, merging one message
 * into another, and hash codes for longs, booleans and byte arrays. The static block creates the
 * shared empty byte array and range-checks it at load time.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ProtoUtil {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    public static <T> T checkNotNull(T obj) {
        // throw null raises a NullPointerException without a message.
        if (obj == null) throw null;
        return obj;
    }

    public static <T> T checkNotNullWithMessage(T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }

    public static Object mergeFrom(Object obj, Object other) {
        // Takes a builder from obj via getUnknownFields, merges other into it and returns the
        // built result; both arguments must be ProtoMessageLite.
        MessageParser builder = ((ProtoMessageLite) obj).getUnknownFields();
        builder.mergeFrom((ProtoMessageLite) other);
        return builder.build();
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return Utf8Validator.isValid(bytes);
    }

    public static boolean isLazyType(ProtoMessageLite protoMessageLite) {
        if (protoMessageLite instanceof LazyMessage) {
            LazyMessage lazyMessage = (LazyMessage) protoMessageLite;
        }
        return false;
    }

    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        ByteArrayChecks.checkRange(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32, as Long.hashCode does.
        return (int) (value ^ (value >>> 32));
    }

    public static int hashBoolean(boolean value) {
        // These are the values Boolean.hashCode returns.
        return value ? 1231 : 1237;
    }

    public static int hashBytes(byte[] bytes) {
        // The length seeds the hash and a result of 0 becomes 1; bytes add as signed values, so
        // {1} gives 1 * 31 + 1 = 32.
        int hashCode = updateHash(bytes.length, bytes, 0, bytes.length);
        return hashCode == 0 ? 1 : hashCode;
    }

    public static int updateHash(int hash, byte[] bytes, int offset, int length) {
        int result = hash;
        for (int index = offset; index < offset + length; index++) {
            result = (result * 31) + bytes[index];
        }
        return result;
    }
}
