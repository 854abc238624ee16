package unnamed;

import android.app.Application;

/**
 * Base of the app's Application class; the app's own start-up lives in PhotoVideoApplication.
 */
public class BaseApplication extends Application {
}
