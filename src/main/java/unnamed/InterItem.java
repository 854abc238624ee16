package unnamed;

/**
 * The image a CanvasProcessor draws; the same as a LayerHost.
 */
public interface InterItem extends LayerHost {
}
