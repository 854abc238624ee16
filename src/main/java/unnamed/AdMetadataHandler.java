/*
 * Turns a metadata message, given as a string map, into a name and a Bundle and hands them to a
 * MetadataReceiver. The info entry is parsed as JSON and converted by JsonBundleUtils. Without a
 * receiver the message is dropped.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdMetadataHandler implements GmsgListener<Object> {

    public final MetadataReceiver adListener;

    public AdMetadataHandler(MetadataReceiver adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void handle(Object object, Map<String, String> map) {
        if (this.adListener == null) {
            return;
        }
        String name = map.get("name");
        Bundle bundle = null;
        if (name == null) {
            Logger.warn("Ad metadata with no name parameter.");
            // A missing name is logged and replaced by an empty string, so the message is not
            // dropped for that reason.
            name = "";
        }
        if (map.containsKey("info")) {
            try {
                bundle = JsonBundleUtils.toBundle(new JSONObject(map.get("info")));
            } catch (JSONException e) {
                Logger.error("Failed to convert ad metadata to JSON.", e);
            }
        }
        // The bundle stays null when info is absent or its JSON fails to parse, so the receiver is
        // called only with a converted bundle.
        if (bundle == null) {
            Logger.info("Failed to convert ad metadata to Bundle.");
        } else {
            this.adListener.receiveMetadata(name, bundle);
        }
    }
}
