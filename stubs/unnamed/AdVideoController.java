package unnamed;

/**
 * Stand-in for the ad SDK's video controller of an ad: holds the remote controller once known.
 */
public class AdVideoController {
    public VideoController delegate;

    public void setDelegate(VideoController delegate) {
        this.delegate = delegate;
    }
}
