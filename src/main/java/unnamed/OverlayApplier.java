package unnamed;

import com.google.android.gms.ads.internal.overlay.zzl;

/**
 * Passes the stored zzl to each listener. It must implement OverlayTarget or a ClassCastException
 * follows.
 */
public final class OverlayApplier implements ListenerAction {
    public final zzl overlayInfo;

    @Override
    public final void accept(Object listener) {
        ((OverlayTarget) listener).applyOverlay(overlayInfo);
    }

    public OverlayApplier(zzl overlayInfo) {
        this.overlayInfo = overlayInfo;
    }
}
