/*
 * Builds paths under a folder named after the app at the external storage root, creating folders
 * on demand.
 */
package unnamed;

import android.os.Environment;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;

import java.io.File;

public class DirectoryResolver {

    /**
     * The named folder inside the app's folder on external storage, made if missing.
     */
    public static String getDirectory(String name) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/"
                + PhotoVideoApplication.getAppInstance().getString(R.string.app_name) + "/" + name);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent, such as the app's own folder; its result is
            // not checked.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
