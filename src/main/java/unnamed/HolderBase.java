package unnamed;

/**
 * Base of the events that hold one value for their subscribers.
 */
public class HolderBase extends BusEvent {
}
