/*
 * Callbacks for an album page: the photos loaded, the album is empty, or the load failed.
 */
package unnamed;

import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;

import java.util.List;

/**
 * A page of one album's photos, as PhotoListLoader reports to it.
 */
public interface PhotoListView {
    void onPhotosLoaded(List<Photo> photos);

    void onEmpty();

    void onLoadError();
}
