package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's ad event kind (nested zzb of zzuc); the app reads nothing from
 * it.
 */
public class zzuc$zzb {
}
