package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's ad request parcel; the app reads nothing from it.
 */
public class zzasu {
}
