/*
 * Loads one album's photos in the background. doInBackground2 asks MediaStore for the path and
 * name of each image in the album's bucket. queryImages runs the query and turns each row into an
 * item. deliverResult sends null, the failure value, to the error path and not the result path.
 */
package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;

import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;
import com.app.photovideomakerex.PhotoVideoApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Reads the photos of one album (the bucket id given to execute) from the MediaStore provider,
 * newest first.
 */
public class PhotoLoadTask extends BackgroundTask<String, List<Photo>> {

    /**
     * Returns null when the provider cannot be queried.
     */
    @Override
    public List<Photo> doInBackground2(String... albumIds) {
        // The bucket id is bound as a selection argument. Only the first argument is read, so
        // execute must be given at least one.
        return queryImages(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{albumIds[0]}, cursor -> {
                    Photo photo = new Photo();
                    // getColumnIndexOrThrow throws for a column outside the projection;
                    // queryImages catches that and returns null.
                    photo.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                    photo.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                    return photo;
                });
    }

    /**
     * Reads the MediaStore images that match selection, newest first: one item per row, made by
     * readRow. Returns null when the provider cannot be queried.
     */
    public static <T> List<T> queryImages(String[] projection, String selection, String[] args,
                                          Function<Cursor, T> readRow) {
        Cursor cursor = null;
        try {
            // Sorted by DATE_MODIFIED descending, so the images changed most recently come first.
            cursor = PhotoVideoApplication.getAppContext().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            // A null cursor means the provider gave no answer, and it is reported the same way as
            // an exception.
            if (cursor == null) {
                return null;
            }
            List<T> items = new ArrayList<>();
            // An album with no rows gives an empty list, not null, so it is delivered as a result.
            while (cursor.moveToNext()) {
                items.add(readRow.apply(cursor));
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The cursor is closed on every path, including an exception during the read.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A failed query goes to onError.
     */
    @Override
    public void deliverResult(List<Photo> photos) {
        if (photos == null) {
            notifyError();
        } else {
            super.deliverResult(photos);
        }
    }
}
