/*
 * Writes the stored string into a Bundle under the key "ms". applyTo casts its argument, so it
 * must be given a Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleStringWriter implements BundleWriter {
    public final String value;

    public BundleStringWriter(String str) {
        this.value = str;
    }
    @Override
    public final void applyTo(Object obj) {
        String str = value;

        ((Bundle) obj).putString("ms", str);
    }

}
