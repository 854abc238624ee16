package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's Bundle helper.
 */
public final class BundleHelper {
    private BundleHelper() {
    }

    /**
     * The Bundle stored under key, or a new empty one when there is none.
     */
    public static Bundle getChild(Bundle bundle, String key) {
        Bundle child = bundle.getBundle(key);
        return child != null ? child : new Bundle();
    }
}
