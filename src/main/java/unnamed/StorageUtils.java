/*
 * Builds paths under an app-named folder on external storage, creating that folder and its
 * MyVideos, .Music or .Ringtones subfolder on demand. It also composes timestamped MP4 names.
 * createVideoFilePath joins the MyVideos directory with a fresh name. Audio and Asset paths come
 * from DirectoryResolver.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StorageUtils {

    public static String createVideoFilePath() {
        String folderPath = getMyVideosDirectory();
        // If either the folder or the name is empty, an empty string is returned instead of a
        // path.
        if (TextUtils.isEmpty(folderPath)) {
            return "";
        } else {
            String fileName = createVideoFileName();
            return TextUtils.isEmpty(fileName) ? "" : new File(folderPath, fileName).getAbsolutePath();
        }
    }

    /**
     * True for null as well as for a list with no elements, so callers need no separate null
     * check.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static String getMusicDirectory() {
        // mkdir makes one level only, so the app folder is created before its subfolder. Its
        // result is not checked, and the path is returned either way.
        File appDir = new File(Environment.getExternalStorageDirectory() + "/" + PhotoVideoApplication.getAppInstance().getString(R.string.app_name));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The leading dot hides the folder under the usual dot-name convention.
        File audioDir = new File(Environment.getExternalStorageDirectory() + "/" + PhotoVideoApplication.getAppInstance().getString(R.string.app_name) + "/.Music");
        if (!audioDir.exists()) {
            audioDir.mkdir();
        }
        return audioDir.getAbsolutePath();
    }

    public static String getAudioDirectory() {
        return DirectoryResolver.getDirectory("Audio");
    }

    public static String getAssetDirectory() {
        return DirectoryResolver.getDirectory("Asset");
    }

    public static String getRingtonesDirectory() {
        File appDir = new File(Environment.getExternalStorageDirectory() + "/" + PhotoVideoApplication.getAppInstance().getString(R.string.app_name));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File ringtonesDir = new File(Environment.getExternalStorageDirectory() + "/" + PhotoVideoApplication.getAppInstance().getString(R.string.app_name) + "/.Ringtones");
        if (!ringtonesDir.exists()) {
            ringtonesDir.mkdir();
        }
        return ringtonesDir.getAbsolutePath();
    }

    public static String getMyVideosDirectory() {
        File appDir = new File(Environment.getExternalStorageDirectory() + "/" + PhotoVideoApplication.getAppInstance().getString(R.string.app_name));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File myVideosDir = new File(Environment.getExternalStorageDirectory() + "/" + PhotoVideoApplication.getAppInstance().getString(R.string.app_name) + "/MyVideos");
        if (!myVideosDir.exists()) {
            myVideosDir.mkdir();
        }
        return myVideosDir.getAbsolutePath();
    }

    public static String createVideoFileName() {
        // The name has the form PhotoVideoMaker-<yyyyMMdd>-<epoch millis>.mp4. The millisecond
        // suffix keeps names created on the same day apart, and the date uses the default time
        // zone.
        String fileFormat = "mp4";
        return new StringBuffer()
                .append("PhotoVideoMaker")
                .append("-")
                .append(new SimpleDateFormat("yyyyMMdd").format(new Date()))
                .append("-")
                .append(System.currentTimeMillis())
                .append(".")
                .append(fileFormat)
                .toString();
    }
}
