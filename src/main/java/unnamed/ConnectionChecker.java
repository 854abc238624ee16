/*
 * Delegates to SplashScreen.isNetworkAvailable, so every caller shares that one network check.
 */
package unnamed;

import android.content.Context;

import com.app.photovideomakerex.SplashScreen;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectionChecker {

    public static boolean isOnline(Context context) {
        return SplashScreen.isNetworkAvailable(context);
    }
}
