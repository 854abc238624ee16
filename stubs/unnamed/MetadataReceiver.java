package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's receiver of ad metadata.
 */
public interface MetadataReceiver {
    void receiveMetadata(String name, Bundle metadata);
}
