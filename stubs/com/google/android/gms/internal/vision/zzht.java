package com.google.android.gms.internal.vision;

/**
 * Stand-in for the vision library's copy of protobuf's ByteString; the app reads nothing from
 * it.
 */
public class zzht {
}
