/*
 * Wraps each AdManager it receives in a new NativeAdEvent and passes that to the stored callback's
 * dispatch method.
 */
package unnamed;

/** Forwards events to a {@link NativeAdData.Callback}. */
public final class EventListenerAdapter extends BaseEventListener {
    public final NativeAdData.Callback callback;

    public EventListenerAdapter(NativeAdData.Callback adEventDispatcher) {
        callback = adEventDispatcher;
    }

    @Override
    public final void onEvent(AdManager manager) {
        callback.dispatch(new NativeAdEvent(manager));
    }
}
