package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's parcel that SafeParcelCreator builds: holds its eight fields in
 * field id order.
 */
public class zzaij {
    public final boolean firstFlag;
    public final String text;
    public final int number;
    public final byte[] bytes;
    public final String[] firstStrings;
    public final String[] secondStrings;
    public final boolean secondFlag;
    public final long longValue;

    public zzaij(boolean firstFlag, String text, int number, byte[] bytes, String[] firstStrings,
            String[] secondStrings, boolean secondFlag, long longValue) {
        this.firstFlag = firstFlag;
        this.text = text;
        this.number = number;
        this.bytes = bytes;
        this.firstStrings = firstStrings;
        this.secondStrings = secondStrings;
        this.secondFlag = secondFlag;
        this.longValue = longValue;
    }
}
