package unnamed;

/**
 * The image a BaseProgressDrawable draws; the same as a LayerHost.
 */
public interface ProgressHost extends LayerHost {
}
