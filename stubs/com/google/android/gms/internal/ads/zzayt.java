package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's version info parcel; the app reads nothing from it.
 */
public class zzayt {
}
