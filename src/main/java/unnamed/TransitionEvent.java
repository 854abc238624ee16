/*
 * Bus event carrying the Dynamic_Canvas_Processor.Style chosen for the wipe between images, set
 * when built.
 */
package unnamed;

import com.app.photovideomakerex.RecordView.main.Processor_Canvas.Dynamic_Canvas_Processor;

/**
 * Picks the shape of the wipe between images.
 */
public class TransitionEvent extends BusEvent {
    public Dynamic_Canvas_Processor.Style style;

    public TransitionEvent(Dynamic_Canvas_Processor.Style style) {
        this.style = style;
    }

    public Dynamic_Canvas_Processor.Style getStyle() {
        return style;
    }
}
