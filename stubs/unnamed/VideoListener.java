package unnamed;

/**
 * Stand-in for the ad SDK's video event listener.
 */
public interface VideoListener {
    void onVideoEvent();
}
