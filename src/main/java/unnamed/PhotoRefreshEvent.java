/*
 * Bus event listing the photos whose selection changed. It carries the photo objects, so receivers
 * can read each one's path and selected state.
 */
package unnamed;

import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;

import java.util.List;

/**
 * Carries photos whose selected state changed elsewhere; PhotoListFragment reconciles the
 * selection and its grid with them.
 */
public class PhotoRefreshEvent extends PhotoEvent {
    public List<Photo> photos;

    public PhotoRefreshEvent(List<Photo> photos) {
        this.photos = photos;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
