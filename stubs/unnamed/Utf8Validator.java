/*
 * Reports whether the bytes decode as UTF-8.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for protobuf's UTF-8 check.
 */
public final class Utf8Validator {
    private Utf8Validator() {
    }

    public static boolean isValid(byte[] bytes) {
        try {
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
