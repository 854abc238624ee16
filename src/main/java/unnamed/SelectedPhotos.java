/*
 * Holds the process-wide photo selection, reached through getInstance. The list is created on the
 * first addPhoto and dropped by clear, and each add or remove posts an event.
 */
package unnamed;

import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;

import java.util.ArrayList;

public class SelectedPhotos {

    public static SelectedPhotos instance;

    public static SelectedPhotos getInstance()
    {
        // The lock is taken only while no instance exists; the second check inside it stops two
        // threads that both saw null from creating two instances.
        if(instance == null)
        {
            synchronized (SelectedPhotos.class)
            {
                if(instance == null)
                {
                    instance = new SelectedPhotos();
                }
            }

        }
        return instance;
    }

    public void clear()
    {
        if(photos != null)
        {
            photos.clear();
            // Setting the list to null makes getCount report 0 and makes the next addPhoto start a
            // new list.
            photos = null;
        }
    }

    public ArrayList<Photo> photos;

    public void removePhoto(Photo photo) {
        if (photos != null) {
            photos.remove(photo);
        }
        // The event is posted even when the photo was not in the selection.
        new PhotoRemoveTask(photo, photo.getPath()).post();
    }

    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public void addPhoto(Photo photo) {

        if (photos == null) {
            photos = new ArrayList<>();
        }

        // A duplicate is not added again, but the select event is still posted.
        if(!photos.contains(photo)) {
            photos.add(photo);
        }
        new PhotoSelectEvent(photo, photo.getPath()).post();
    }

}
