package unnamed;

import android.os.Bundle;

public final class DeviceInfoEnricher implements DataEnricher {
    public final Bundle memoryInfo;

    public DeviceInfoEnricher(Bundle memoryInfo) {
        this.memoryInfo = memoryInfo;
    }

    /**
     * Adds additional data to the bundle.
     *
     * @param object The bundle the data is to be added to.
     */
    @Override
    public final void apply(Object object) {
        // object must be a Bundle or a ClassCastException follows.
        Bundle bundle = (Bundle) object;
        Bundle deviceBundle = BundleHelper.getChild(bundle, "device");
        deviceBundle.putBundle("android_mem_info", memoryInfo);
        // Putting the child back under "device" attaches it even if it was not already stored in
        // bundle.
        bundle.putBundle("device", deviceBundle);
    }

}
