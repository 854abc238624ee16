package unnamed;

/**
 * Stand-in for the ad SDK's native ad image types.
 */
public final class NativeAdImages {
    private NativeAdImages() {
    }

    /**
     * One image of a native ad.
     */
    public abstract static class Image {
    }
}
