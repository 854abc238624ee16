package unnamed;

import com.google.android.gms.internal.ads.zzejg;

/**
 * Stand-in for protobuf's text escaper: printable ASCII stays, quotes and backslashes get a
 * backslash, other bytes become three-digit octal escapes.
 */
public final class TextEscaper {
    private TextEscaper() {
    }

    public static String escapeBytes(zzejg bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int b = bytes.Q(i) & 0xFF;
            if (b == '"' || b == '\\' || b == '\'') {
                sb.append('\\').append((char) b);
            } else if (b >= 0x20 && b < 0x7F) {
                sb.append((char) b);
            } else {
                // Control bytes like newline become octal here; protobuf writes \n, \t and such.
                sb.append('\\').append((char) ('0' + (b >> 6))).append((char) ('0' + ((b >> 3) & 7))).append((char) ('0' + (b & 7)));
            }
        }
        return sb.toString();
    }
}
