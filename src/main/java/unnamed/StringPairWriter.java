package unnamed;

import android.os.RemoteException;
import android.util.Pair;

public final class StringPairWriter implements RemoteConsumer {
    public final Pair pair;

    public StringPairWriter(Pair pair) {
        this.pair = pair;
    }

    /**
     * Casts the target to StringPairListener and both pair halves to String; other types throw
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) throws RemoteException {
        ((StringPairListener) obj).onStringPair((String) this.pair.first, (String) this.pair.second);
    }
}
