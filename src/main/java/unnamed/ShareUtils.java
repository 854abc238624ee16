/*
 * Builds a content Uri for a video file and sends it through a share chooser with read permission
 * granted.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareUtils {

    public static final String AUTHORITY = "com.app.birthday.videomaker.provider";

    /**
     * Offers the video at path to the apps that take one (ACTION_SEND through a chooser), as a
     * content Uri of the app's FileProvider that they may read.
     */
    public static void share(Activity activity, String path) {
        // getUriForFile throws if the path is not under a directory that the provider with this
        // authority shares.
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser's default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
