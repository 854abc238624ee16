/*
 * Subclasses carry the data; calling post on an instance delivers it to every subscriber of its
 * type.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's EventBus events: post() hands the event to the default bus.
 */
public class BusEvent {
    public void post() {
        EventBus.getDefault().post(this);
    }
}
