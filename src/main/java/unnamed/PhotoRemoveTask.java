/*
 * Event object that SelectedPhotos posts when a photo is removed.
 */
package unnamed;

import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;

public class PhotoRemoveTask extends PhotoEvent {
    public PhotoRemoveTask(Photo photo, String path) {
        super();

    }
}
