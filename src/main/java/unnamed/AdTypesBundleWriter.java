/*
 * Consumer that stores its list of ad types in a Bundle under the key ad_types.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class AdTypesBundleWriter implements BundleConsumer {
    public final ArrayList adTypes;

    public AdTypesBundleWriter(ArrayList adTypes) {
        this.adTypes = adTypes;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a Bundle; any other type throws ClassCastException.
        Bundle bundle = (Bundle) obj;
        bundle.putStringArrayList("ad_types", this.adTypes);
    }
}
