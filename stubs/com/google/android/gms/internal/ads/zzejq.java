package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's copy of protobuf's byte-array ByteString (see zzejg).
 */
public class zzejq extends zzejg {
    public final byte[] bytes;

    public zzejq(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte Q(int index) {
        return bytes[index];
    }
}
