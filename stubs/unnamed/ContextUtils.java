package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's context helper.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The application context, or context itself when it has none.
     */
    public static Context resolveContext(Context context) {
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }
}
