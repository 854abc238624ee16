package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's listener that takes a context.
 */
public interface ContextAware {
    void attachContext(Context context);
}
