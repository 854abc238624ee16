package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's remote ad choices (attribution) info.
 */
public interface AdChoicesInfo extends IInterface {
}
