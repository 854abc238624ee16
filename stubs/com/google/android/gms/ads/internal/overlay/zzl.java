package com.google.android.gms.ads.internal.overlay;

/**
 * Stand-in for the ad SDK's overlay info; the app reads nothing from it.
 */
public class zzl {
}
