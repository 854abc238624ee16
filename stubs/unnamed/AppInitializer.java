package unnamed;

import android.content.Context;

/**
 * Stand-in for an outside SDK's start, called from Application.onCreate: there is no outside SDK
 * here, so nothing is started.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
    }
}
