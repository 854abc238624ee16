/*
 * Holds one zzvc and hands it to the AdResponseSink passed to accept; an argument of any other
 * type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzvc;

/**
 * Passes a {@link zzvc} to an {@link AdResponseSink}.
 */
public final class AdResponseConsumer implements ValueAcceptor {
    public final zzvc value;

    public AdResponseConsumer(zzvc value) {
        this.value = value;
    }

    @Override
    public final void accept(Object adResponseSink) {
        ((AdResponseSink) adResponseSink).onAdResponse(value);
    }

}
