/*
 * Resolves picked Uris to file paths in two ways: a file Uri gives its path directly, and any
 * other Uri is queried through the content resolver for the data column.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File helpers for content picked through the system pickers.
 */
public class FileUtils {

    /**
     * Returns the file path behind a picked Uri: the path of a file Uri, or the MediaStore data
     * column of a content Uri. Null when the Uri is null or the provider has no such row.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The scheme match ignores case, so FILE and file are treated alike.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Only the data column is requested; if the provider lacks that column,
        // getColumnIndexOrThrow throws.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // query may return null, for example when no provider handles the Uri.
        if (cursor == null) {
            return null;
        }
        // finally closes the cursor on every return, including the one inside the try.
        try {
            // Only the first row is read, since a Uri for a single item has just one.
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
