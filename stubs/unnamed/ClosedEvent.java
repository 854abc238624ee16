package unnamed;

/**
 * Stand-in for the ad SDK's close action of AdEventDispatcher. An AdResponseSink takes no close
 * event, so the action leaves it as it is.
 */
public final class ClosedEvent implements ValueAcceptor<AdResponseSink> {
    public static final ClosedEvent INSTANCE = new ClosedEvent();

    @Override
    public void accept(AdResponseSink listener) {
    }
}
