package com.google.android.gms.internal.ads;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's copy of protobuf's InvalidProtocolBufferException; i() is the
 * one for bad UTF-8.
 */
public class zzeld extends IOException {
    public zzeld(String message) {
        super(message);
    }

    public static zzeld i() {
        return new zzeld("Protocol message had invalid UTF-8.");
    }
}
