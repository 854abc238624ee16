/*
 * PhotoEvent subtype that lets receivers tell a selection apart from a refresh; it holds no data.
 */
package unnamed;

import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;

/**
 * Event posted by SelectedPhotos.addPhoto after a photo is put in the selection.
 */
public class PhotoSelectEvent extends PhotoEvent {
    public PhotoSelectEvent(Photo photo, String path) {
        super();
    }
}
