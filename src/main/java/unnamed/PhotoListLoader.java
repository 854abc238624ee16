package unnamed;

import java.util.List;

public class PhotoListLoader {

    public PhotoListView owner;
    public PhotoLoadTask task;
    public boolean loadRequested;
    public BackgroundTask.Callback<List<PhotoAlbum>> resultCallback = new BackgroundTask.Callback<List<PhotoAlbum>>() {
        @Override
        public void onResult(List<PhotoAlbum> result) {
            // Results go straight to the owner view.
            owner.onPhotosLoaded(result);
        }
    };

    public PhotoListLoader(PhotoListView owner) {
        this.owner = owner;
        task = new PhotoLoadTask();
        task.setCallback(resultCallback);
    }

    public final void startLoad()
    {
        // Does not execute again while the task is not idle.
        if(task.isIdle())
        {
            task.execute();
        }
    }

    /**
     * Only the first true call starts a load; later calls and false are ignored, since
     * loadRequested is never reset.
     */
    public void requestLoad(boolean requested)
    {
        if (requested && !loadRequested) {
            loadRequested = true;
            startLoad();
        }

    }
}
