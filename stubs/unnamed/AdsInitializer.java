package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start (the mobile ads initialisation). No ad service is started: it
 * reports the start complete to the listener at once.
 */
public final class AdsInitializer {

    private AdsInitializer() {
    }

    public static void initialize(Context context, AdsInitListener listener) {
        listener.onInitComplete(new AdsInitStatus());
    }
}
