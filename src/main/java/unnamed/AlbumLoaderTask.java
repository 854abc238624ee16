/*
 * Runs on BackgroundTask's worker thread. It queries the bucket id and name of every image row,
 * collapses the rows into one Album per bucket id (keeping the first row seen), and delivers the
 * list or an error.
 */
package unnamed;

import android.provider.MediaStore;

import com.app.photovideomakerex.MultiImagePick.PoJo.Album;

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
        // Each image row becomes a throwaway Album: a bucket holding 30 images yields 30 rows,
        // which the map below reduces to one.
        List<Album> rows = PhotoLoadTask.queryImages(
                new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null,
                cursor -> new Album(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))));
        if (rows == null) {
            return null;
        }
        // LinkedHashMap keeps first-seen order, so album order follows the query's row order, and
        // putIfAbsent keeps the first Album for each id.
        LinkedHashMap<String, Album> albums = new LinkedHashMap<>();
        for (Album album : rows) {
            // Rows without a bucket id are dropped, since they could not key the map.
            if (album.getId() != null) {
                albums.putIfAbsent(album.getId(), album);
            }
        }
        return new ArrayList<>(albums.values());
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
