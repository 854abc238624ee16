package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;

import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;
import com.app.photovideomakerex.PhotoVideoApplication;

import java.util.ArrayList;
import java.util.List;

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
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = PhotoVideoApplication.getAppContext().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{albumIds[0]},
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                return null;
            }
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            List<Photo> photos = new ArrayList<>();
            while (cursor.moveToNext()) {
                Photo photo = new Photo();
                photo.setPath(cursor.getString(pathColumn));
                photo.setName(cursor.getString(nameColumn));
                photos.add(photo);
            }
            return photos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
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
