package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's ad event payload; the app reads nothing from it.
 */
public class zzbzk {
}
