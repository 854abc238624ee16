package com.google.android.gms.internal.vision;

/**
 * Stand-in for a generated enum of the vision library. Its values are not known here, so b()
 * finds a value for no number.
 */
public enum zzgz {
    ;

    public static zzgz b(int number) {
        for (zzgz value : values()) {
            if (value.ordinal() == number) {
                return value;
            }
        }
        return null;
    }
}
