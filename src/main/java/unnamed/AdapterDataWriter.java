/*
 * Writes a held Bundle into a target Bundle under the key installed_adapter_data, but only when
 * the held Bundle is not empty.
 */
package unnamed;

import android.os.Bundle;

public final class AdapterDataWriter implements BundleWriter {
    public final Bundle data;

    public AdapterDataWriter(Bundle bundle) {
        this.data = bundle;
    }

    @Override
    public final void applyTo(Object obj) {
        Bundle bundle = (Bundle) obj;
        Bundle bundle2 = this.data;
        if (!bundle2.isEmpty()) {
            bundle.putBundle("installed_adapter_data", bundle2);
        }
    }

    /**
     * The tag argument is ignored, and the Bundle is stored as in the one-argument constructor.
     */
    public AdapterDataWriter(Bundle bundle, AdapterDataTag tag) {
        this(bundle);
    }
}
