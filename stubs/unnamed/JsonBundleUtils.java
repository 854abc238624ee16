package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's JSON helper.
 */
public final class JsonBundleUtils {
    private JsonBundleUtils() {
    }

    /**
     * Each top-level value of json, as a string under its key.
     */
    public static Bundle toBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }
}
