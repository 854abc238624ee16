package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's remote instream ad callback.
 */
public interface InstreamAdCallback extends IInterface {
}
