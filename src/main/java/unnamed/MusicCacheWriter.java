/*
 * Saves the path of the music last chosen to a cache file in two steps. open truncates the file
 * and keeps the writer, and write stores the path, closes the file and drops the writer, so each
 * open allows one write. Failures are logged, not thrown.
 */
package unnamed;

import android.util.Log;

import com.app.photovideomakerex.PhotoVideoApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Keeps the path of the music last chosen in the edit menu, in the file music_cache.txt of the
 * app's cache folder: open() starts the file anew and write(path) stores the path and closes it.
 */
public class MusicCacheWriter {

    public static final String FILE_NAME = "music_cache.txt";

    public FileWriter writer;

    public static File getCacheFile() {
        return new File(PhotoVideoApplication.getAppInstance().getCacheDir(), FILE_NAME);
    }

    public void open() {
        try {
            // false truncates, so the file holds only the path of the latest write.
            writer = new FileWriter(getCacheFile(), false);
        } catch (IOException e) {
            Log.e(PhotoVideoApplication.appTag, "music cache", e);
        }
    }

    /**
     * Does nothing when open() failed.
     */
    public void write(String path) {
        if (writer == null) {
            return;
        }
        try {
            writer.write(path);
            writer.close();
        } catch (IOException e) {
            Log.e(PhotoVideoApplication.appTag, "music cache", e);
        }
        // Cleared even after a failed write, so a later write without open does nothing.
        writer = null;
    }
}
