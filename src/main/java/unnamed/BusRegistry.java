/*
 * Wraps EventBus registration in isRegistered checks, so repeated register or unregister calls do
 * nothing extra.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers screens and fragments on the default EventBus, so their @Subscribe methods receive
 * the app's BusEvents. Each register is paired with an unregister when the owner goes away.
 */
public class BusRegistry {

    /**
     * A subscriber that is already registered is left as it is.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            // EventBus throws when an object that is already registered is registered again, hence
            // the check.
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // The check makes unregister do nothing for an object that was never registered.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
