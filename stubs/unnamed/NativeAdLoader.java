package unnamed;

/**
 * Stand-in for the ad SDK's native ad loader: its components and its state.
 */
public class NativeAdLoader {
    public AdComponents components;
    public State state;

    public static AdComponents getComponents(NativeAdLoader loader) {
        return loader.components;
    }

    public static State getState(NativeAdLoader loader) {
        return loader.state;
    }

    /**
     * The loader's current state.
     */
    public interface State {
        AdEventListener getEventListener();
    }
}
