package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's remote HTTP assets cache service.
 */
public interface HttpAssetsCacheService extends IInterface {
}
