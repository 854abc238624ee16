/*
 * Connects a background album loader to a photo-pick view. The loader reports back through a
 * callback that shows the albums on success or hides them on error. The class also builds one tab
 * view per album from an AlbumFragmentAdapter. It clears the shared SelectedPhotos selection on
 * both stop and destroy.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.MultiImagePick.PoJo.Album;
import com.app.photovideomakerex.PhotoVideoApplication;

import java.util.List;

public class AlbumPagerAdapter {
    /**
     * Callback shared with the loader. A null album list on success is ignored, so the view keeps
     * what it already shows.
     */
    public BackgroundTask.Callback<List<Album>> albumCallback = new BackgroundTask.Callback<List<Album>>() {
        @Override
        public void onError() {
            albumView.hideAlbums();
        }

        @Override
        public void onSuccess(List<Album> albums) {
            if (albums != null) {
                albumView.showAlbums(albums);
            }
        }
    };

    public AlbumLoaderTask albumLoader;
    public PhotoPickView albumView;

    public AlbumPagerAdapter(PhotoPickView view) {
        albumView = view;
        albumLoader = new AlbumLoaderTask();
        // The callback is attached before any load starts, so results from startLoading always
        // reach the view.
        albumLoader.setCallback(albumCallback);
    }

    /**
     * Returns null when the adapter or the album at this position is null. Otherwise it inflates
     * the photo_tab layout, fills in the album name and, when the album has an icon, shows that
     * icon.
     */
    public View getTabView(ViewGroup container, int position, PagerAdapter adapter) {
        if (adapter != null) {
            // The adapter must be an AlbumFragmentAdapter, and any other type throws
            // ClassCastException.
            AlbumFragmentAdapter viewAdapter = (AlbumFragmentAdapter) adapter;
            if (viewAdapter != null) {
                Album album = viewAdapter.getAlbum(position);
                if (album != null) {
                    LayoutInflater inflater = LayoutInflater.from(PhotoVideoApplication.getAppContext());
                    View view = inflater.inflate(R.layout.photo_tab, container, false);
                    // Integer.MIN_VALUE marks an album without an icon
                    if (Integer.MIN_VALUE != album.getIconResId()) {
                        ImageView iconView = view.findViewById(R.id.tab_icon_view);
                        // The icon view is made visible only on this path, so albums without an
                        // icon keep whatever visibility the layout gives it.
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(album.getIconResId());
                    }
                    TextView titleView = view.findViewById(R.id.tab_name_view);
                    titleView.setText(album.getName());
                    return view;
                }
            }
        }
        return null;
    }

    public void onStop() {
        // SelectedPhotos is a process-wide singleton, so clearing it here drops the selection for
        // every user of that instance.
        SelectedPhotos.getInstance().clear();
    }

    public void onDestroy() {
        SelectedPhotos.getInstance().clear();
    }

    public void startLoading() {
        // Runs the loader only after its previous run has finished, so a load already in progress
        // is not started a second time.
        if (albumLoader.isFinished()) {
            albumLoader.execute();
        }
    }
}
