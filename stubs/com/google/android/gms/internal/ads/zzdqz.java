package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's task names; only the signal task is named here.
 */
public enum zzdqz {
    GENERATE_SIGNALS
}
