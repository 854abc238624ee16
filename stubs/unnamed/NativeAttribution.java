package unnamed;

/**
 * Stand-in for the ad SDK's native ad attribution over a remote AdChoicesInfo.
 */
public class NativeAttribution {
    public final AdChoicesInfo info;

    public NativeAttribution(AdChoicesInfo info) {
        this.info = info;
    }
}
