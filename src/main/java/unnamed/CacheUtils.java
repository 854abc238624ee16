/*
 * Empties the app's cache folder at the top level only; subfolders and their contents stay in
 * place.
 */
package unnamed;

import com.app.photovideomakerex.PhotoVideoApplication;

import java.io.File;

/**
 * The files an editing session leaves in the app's cache folder.
 */
public class CacheUtils {

    /**
     * Deletes the files (not the folders) in the app's cache folder.
     */
    public static void clear() {
        File[] files = PhotoVideoApplication.getAppInstance().getCacheDir().listFiles();
        // listFiles returns null when the folder is missing or cannot be listed, in which case
        // nothing is deleted.
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // The delete result is not checked, so a file that cannot be removed simply
                    // stays.
                    file.delete();
                }
            }
        }
    }
}
