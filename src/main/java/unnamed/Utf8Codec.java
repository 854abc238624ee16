/*
 * Decodes one UTF-8 sequence at a time into a char array, throwing zzeld when the UTF-8 standard's
 * rules are broken. The public methods delegate to the Core variants. Bytes are compared as signed
 * Java values. The lead-byte tests are plain upper bounds and only work when checked in order one,
 * two, then three: 0xC3 (-61) also passes the three-byte test.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeld;

public final class Utf8Codec {
    public static boolean isOneByte(byte b) {
        return Utf8Codec.isAsciiByte(b);
    }

    public static boolean isTwoByte(byte b) {
        return Utf8Codec.isTwoByteLeadByte(b);
    }

    public static boolean isThreeByte(byte b) {
        return Utf8Codec.isThreeByteLeadByte(b);
    }

    public static boolean isAsciiByte(byte b) {
        return b >= 0;
    }

    public static boolean isTwoByteLeadByte(byte b) {
        return b < -32;
    }

    public static boolean isThreeByteLeadByte(byte b) {
        return b < -16;
    }

    public static boolean isMalformedTrail(byte b) {
        // True for any byte outside the continuation range 0x80..0xBF (signed -128..-65).
        return b > -65;
    }

    public static void decodeFourBytes(byte b, byte b2, byte b3, byte b4, char[] cArr, int i) throws zzeld {
        Utf8Codec.decodeFourBytesCore(b, b2, b3, b4, cArr, i);
    }

    public static void decodeThreeBytes(byte b, byte b2, byte b3, char[] cArr, int i) throws zzeld {
        Utf8Codec.decodeThreeBytesCore(b, b2, b3, cArr, i);
    }

    public static void decodeTwoBytes(byte b, byte b2, char[] cArr, int i) throws zzeld {
        Utf8Codec.decodeTwoBytesCore(b, b2, cArr, i);
    }

    public static void decodeOneByte(byte b, char[] cArr, int i) {
        Utf8Codec.decodeOneByteCore(b, cArr, i);
    }

    public static void decodeFourBytesCore(byte by, byte by2, byte by3, byte by4, char[] cArr, int n) throws zzeld {
        // Besides non-continuation bytes, the shifted sum of the lead's low bits and the second
        // byte rejects overlong forms and values above U+10FFFF.
        if (Utf8Codec.isMalformedTrail(by2) || (by << 28) + (by2 + 112) >> 30 != 0 || Utf8Codec.isMalformedTrail(by3) || Utf8Codec.isMalformedTrail(by4)) {
            throw zzeld.i();
        }
        int n2 = (by & 7) << 18 | (by2 & 0x3F) << 12 | (by3 & 0x3F) << 6 | by4 & 0x3F;
        // The code point is split into a UTF-16 surrogate pair, so the caller must leave room for
        // two chars. For example, F0 9F 98 80 gives 0x1F600, stored as 0xD83D then 0xDE00.
        cArr[n] = (char)((n2 >>> 10) + 55232);
        cArr[n + 1] = (char)((n2 & 0x3FF) + 56320);
    }

    public static void decodeThreeBytesCore(byte by, byte by2, byte by3, char[] cArr, int n) throws zzeld {
        // Rejects E0 followed by a byte below A0, which is overlong, and ED followed by A0 or
        // above, which encodes a surrogate.
        if (Utf8Codec.isMalformedTrail(by2) || (by == -32 && by2 < -96) || (by == -19 && by2 >= -96) || Utf8Codec.isMalformedTrail(by3)) {
            throw zzeld.i();
        }
        cArr[n] = (char)((by & 0xF) << 12 | (by2 & 0x3F) << 6 | by3 & 0x3F);
    }

    public static void decodeTwoBytesCore(byte by, byte by2, char[] cArr, int n) throws zzeld {
        // Leads C0 and C1 (below -62) only encode overlong ASCII and are rejected. For example, C3
        // A9 passes and yields 0xE9.
        if (by < -62 || Utf8Codec.isMalformedTrail(by2)) {
            throw zzeld.i();
        }
        cArr[n] = (char)((by & 0x1F) << 6 | by2 & 0x3F);
    }

    public static void decodeOneByteCore(byte by, char[] cArr, int n) {
        cArr[n] = (char)by;
    }
}
