/*
 * Loads the photos of one album through a PhotoLoadTask and routes the result to a PhotoListView:
 * photos go to onPhotosLoaded, an empty list to onEmpty and an error to onLoadError. The callback
 * is attached in the constructor, before any load can run.
 */
package unnamed;

import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;

import java.util.List;

public class PhotoListLoader {

    public PhotoListView owner;
    public PhotoLoadTask task;
    public boolean loadRequested;
    public String albumId;
    public BackgroundTask.Callback<List<Photo>> resultCallback = new BackgroundTask.Callback<List<Photo>>() {
        @Override
        public void onSuccess(List<Photo> result) {
            // Results go straight to the owner view; an album without photos goes to onEmpty.
            if (result.isEmpty()) {
                owner.onEmpty();
            } else {
                owner.onPhotosLoaded(result);
            }
        }

        @Override
        public void onError() {
            owner.onLoadError();
        }
    };

    public PhotoListLoader(PhotoListView owner) {
        this.owner = owner;
        task = new PhotoLoadTask();
        task.setCallback(resultCallback);
    }

    /**
     * Loads the photos of the album with this id, once per loader.
     */
    public void load(String albumId) {
        this.albumId = albumId;
        requestLoad(true);
    }

    public final void startLoad()
    {
        // Runs the task only when isFinished reports true; otherwise the call does nothing.
        if(task.isFinished())
        {
            task.execute(albumId);
        }
    }

    public void requestLoad(boolean requested)
    {
        // false is ignored, and after the first true request loadRequested stays set, so later
        // requests never reach startLoad.
        if (requested && !loadRequested) {
            loadRequested = true;
            startLoad();
        }

    }
}
