package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger: writes to the Android log under the tag Ads.
 */
public final class Logger {
    public static final String TAG = "Ads";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
