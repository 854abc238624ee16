/*
 * Bus event carrying the chosen frame, which PreviewPresenter.handleFrame reads to set or clear
 * the overlay.
 */
package unnamed;

import com.app.photovideomakerex.Pojo.Frame;

/**
 * The frame drawn over the show; a frame without a path removes it.
 */
public class FrameEvent extends BusEvent {
    public Frame frame;

    public FrameEvent(Frame frame) {
        this.frame = frame;
    }

    public Frame getFrame() {
        return frame;
    }
}
