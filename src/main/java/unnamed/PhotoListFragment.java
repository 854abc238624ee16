/*
 * Shows one album's photos in a grid and keeps them in step with the shared photo selection. The
 * album ID given to newInstance is read in onActivityCreated and passed to a PhotoListLoader,
 * which reports back through onPhotosLoaded, onEmpty or onLoadError. A main-thread
 * PhotoRefreshEvent subscription matches each selected photo by path against the event's list and
 * updates or clears its selection.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoListFragment extends Fragment implements PhotoListView
{
    public GridView gridView;
    public PhotoGridAdapter photoAdapter;
    public PhotoListLoader photoLoader;
    public String albumId;

    /**
     * Only ALBUM_ID is read back in onActivityCreated; ALBUM_POSITION is stored but not used here.
     */
    public static PhotoListFragment newInstance(int albumPosition, String albumId) {
        PhotoListFragment fragment = new PhotoListFragment();
        Bundle args = new Bundle();
        args.putInt("ALBUM_POSITION", albumPosition);
        args.putString("ALBUM_ID", albumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_photo_list, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // getView is non-null here because onCreateView has already returned the inflated layout.
        gridView = (GridView) getView().findViewById(R.id.photo_grid_view);
        Bundle args = getArguments();
        photoAdapter = new PhotoGridAdapter(getActivity());
        gridView.setAdapter(photoAdapter);

        // Requires arguments set by newInstance; with none, args is null and this throws
        // NullPointerException.
        albumId = args.getString("ALBUM_ID");
        photoLoader = new PhotoListLoader(this);
        photoLoader.load(albumId);

        // Paired with BusRegistry.unregister in onDestroy. Without that, the bus keeps delivering events
        // to this fragment.
        BusRegistry.register(this);
    }

    @Override
    public void onEmpty() {
        gridView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError() {
        gridView.setVisibility(View.GONE);

    }

    @Override
    public void onPhotosLoaded(List<Photo> photos) {
        photoAdapter.setPhotos(photos);
        gridView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSelectedPhotoEvent(PhotoRefreshEvent event) {
        // Only photos already in the shared selection are revisited; unselected photos in the
        // event are ignored.
        ArrayList<Photo> selectedPhotos = SelectedPhotos.getInstance().getPhotos();
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            return;
        }
        List<Photo> updatedPhotos = event.getPhotos();
        for (Photo p : selectedPhotos) {
            if (p == null) {
                continue;
            }
            Photo match = findMatchingPhoto(p, updatedPhotos);
            // A match copies its selected flag and posts a PhotoSelectEvent; a photo missing from
            // the event is deselected and a PhotoRemoveTask is posted. Either way its grid cell is
            // refreshed.
            if (match != null) {
                p.setSelected(match.isSelected());
                new PhotoSelectEvent(p, p.getPath()).post();
                photoAdapter.updatePhoto(p);
            } else {
                p.setSelected(false);
                new PhotoRemoveTask(p, p.getPath()).post();
                photoAdapter.updatePhoto(p);
            }
        }
    }

    public final Photo findMatchingPhoto(Photo target, List<Photo> photos) {
        // Null or empty input yields null, which the caller treats as the photo being gone.
        if (photos == null || photos.isEmpty() || target == null) {
            return null;
        }

        for (Photo p : photos) {
            // TextUtils.equals counts two null paths as equal, so a target with a null path
            // matches the first photo whose path is null.
            boolean matched = TextUtils.equals(target.getPath(), p.getPath());
            if (matched) {
                return p;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistry.unregister(this);
    }
}
