package unnamed;

/**
 * Stand-in for the ad SDK's view that shows ad overlays.
 */
public interface OverlayHost {
    CloseListener getCloseListener();

    AdOverlay getOverlay();

    AdOverlay getSecondaryOverlay();

    /**
     * Told when an overlay is closed.
     */
    interface CloseListener {
        void onClose();
    }
}
