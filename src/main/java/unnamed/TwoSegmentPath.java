/*
 * Composite of two layers: the end source's layer gets scale values 0 then 1 and is added first,
 * and the first source's layer gets fade values 1 then 0.
 */
package unnamed;

public class TwoSegmentPath extends CompositeFilter {
    public TwoSegmentPath(FrameSource first, FrameSource end) {
        TransformLayer endLayer = new TransformLayer(end);
        endLayer.addScale(0.0f, 1.0f);
        add(endLayer);

        TransformLayer startLayer = new TransformLayer(first);
        startLayer.addFade(1.0f, 0.0f);
        add(startLayer);
    }
}
