package unnamed;

import com.google.android.gms.ads.internal.overlay.zzl;

/**
 * Stand-in for the ad SDK's listener that takes overlay info.
 */
public interface OverlayTarget {
    void applyOverlay(zzl overlayInfo);
}
