package unnamed;

/**
 * Stand-in for the ad SDK's ad overlay.
 */
public interface AdOverlay {
    void close();
}
