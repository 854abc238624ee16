package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ad SDK's copy of protobuf's ByteString: an immutable byte sequence.
 * c is the empty one, size() and Q(i) read it, V(s) encodes a string as UTF-8, W(parts) joins
 * parts in order. Equal bytes make equal values.
 */
public abstract class zzejg {
    public static final zzejg c = new zzejq(new byte[0]);

    public abstract int size();

    public abstract byte Q(int index);

    public static zzejg V(String text) {
        return new zzejq(text.getBytes(StandardCharsets.UTF_8));
    }

    public static zzejg W(Iterable<zzejg> parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (zzejg part : parts) {
            for (int i = 0; i < part.size(); i++) {
                out.write(part.Q(i));
            }
        }
        return new zzejq(out.toByteArray());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zzejg) || ((zzejg) other).size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (((zzejg) other).Q(i) != Q(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 31 + Q(i);
        }
        return hash;
    }
}
