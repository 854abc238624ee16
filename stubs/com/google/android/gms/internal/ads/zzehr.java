package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's crypto library hash type; the app reads nothing from it.
 */
public class zzehr {
}
