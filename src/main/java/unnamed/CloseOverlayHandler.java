/*
 * Handles a close message by notifying the host's close listener if one is set, then closing the
 * primary overlay, or else the secondary one, and logging when neither exists; the object must be
 * an OverlayHost.
 */
package unnamed;

import java.util.Map;

public final class CloseOverlayHandler implements GmsgListener {
    @Override
    public final void handle(Object object, Map map) {
        OverlayHost host = (OverlayHost) object;
        if(host.getCloseListener() != null) {
            host.getCloseListener().onClose();
        }
        AdOverlay ol = host.getOverlay();
        if (ol != null) {
            ol.close();
        } else {
            ol = host.getSecondaryOverlay();
            if (ol != null) {
                ol.close();
            } else {
                Logger.log("A GMSG tried to close something that wasn't an overlay.");
            }
        }
    }
}
