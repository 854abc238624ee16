package com.google.android.gms.internal.vision;

/**
 * Stand-in for the vision library's copy of protobuf's CodedOutputStream; the app writes
 * nothing to it.
 */
public class zzii {
}
