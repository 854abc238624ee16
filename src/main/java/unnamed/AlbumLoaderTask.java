package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;

import com.app.photovideomakerex.MultiImagePick.PoJo.Album;
import com.app.photovideomakerex.PhotoVideoApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's images from the MediaStore provider and groups them into albums, one per
 * bucket (folder), newest first.
 */
public class AlbumLoaderTask extends BackgroundTask<Void, List<Album>> {

    /**
     * Returns null when the provider cannot be queried.
     */
    @Override
    public List<Album> doInBackground2(Void... params) {
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = PhotoVideoApplication.getAppContext().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                return null;
            }
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            LinkedHashMap<String, Album> albums = new LinkedHashMap<>();
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                if (id != null && !albums.containsKey(id)) {
                    albums.put(id, new Album(id, cursor.getString(nameColumn)));
                }
            }
            return new ArrayList<>(albums.values());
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
     * No albums and a failed query both go to onError, so the picker hides its tabs.
     */
    @Override
    public void deliverResult(List<Album> albums) {
        if (albums == null || albums.isEmpty()) {
            notifyError();
        } else {
            super.deliverResult(albums);
        }
    }
}
