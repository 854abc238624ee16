/*
 * Relays ad events to the sink listeners held by ListenerBroadcaster. A load failure is wrapped in
 * an AdResponseConsumer that carries its error, a close is sent as the shared ClosedEvent, and
 * onEvent passes nothing on.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbzk;
import com.google.android.gms.internal.ads.zzvc;

import java.util.Set;

public final class AdEventDispatcher extends ListenerBroadcaster<AdResponseSink>
        implements AdEventListener {
    public AdEventDispatcher(Set<ListenerHolder<AdResponseSink>> set) {
        super(set);
    }

    @Override
    public final void onAdFailedToLoad(final zzvc errorCode) {
        broadcast(new AdResponseConsumer(errorCode));
    }

    @Override
    public final void onEvent(zzbzk event) {
    }

    @Override
    public final void onAdClosed() {
        broadcast(ClosedEvent.INSTANCE);
    }
}
