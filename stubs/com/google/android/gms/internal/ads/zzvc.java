package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's ad error parcel: b is the error code.
 */
public class zzvc {
    public int b;
}
