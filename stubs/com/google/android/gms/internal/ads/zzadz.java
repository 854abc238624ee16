package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's native ad options parcel that SettingsParcelCreator builds: holds
 * its eight fields in field id order.
 */
public class zzadz {
    public final int version;
    public final boolean firstFlag;
    public final int secondNumber;
    public final boolean secondFlag;
    public final int thirdNumber;
    public final zzaaq videoOptions;
    public final boolean thirdFlag;
    public final int fourthNumber;

    public zzadz(int version, boolean firstFlag, int secondNumber, boolean secondFlag, int thirdNumber,
            zzaaq videoOptions, boolean thirdFlag, int fourthNumber) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondNumber = secondNumber;
        this.secondFlag = secondFlag;
        this.thirdNumber = thirdNumber;
        this.videoOptions = videoOptions;
        this.thirdFlag = thirdFlag;
        this.fourthNumber = fourthNumber;
    }
}
