package com.google.android.gms.internal.vision;

/**
 * Stand-in for a generated message of the vision library (nested zzf of zzfi) and its enum zza.
 * The enum's values are not known here, so zza.b() finds a value for no number.
 */
public class zzfi$zzf {
    public enum zza {
        ;

        public static zza b(int number) {
            for (zza value : values()) {
                if (value.ordinal() == number) {
                    return value;
                }
            }
            return null;
        }
    }
}
