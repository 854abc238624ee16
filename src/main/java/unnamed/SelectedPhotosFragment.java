/*
 * Shows the current SelectedPhotos as a strip of thumbnails, rebuilt whenever a select or remove
 * event arrives. Its bus registration follows the view lifecycle: it registers in onCreateView and
 * unregisters in onDestroyView. This way events only reach it while photoContainer exists. Tapping
 * a thumbnail's remove control calls removePhoto, which clears that photo's mark, posts a refresh
 * and then removes it from the selection.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;

/**
 * The strip of selected photos under the picker's grid; each one has a control that takes it out
 * of the selection.
 */
public class SelectedPhotosFragment extends Fragment {

    public LinearLayout photoContainer;

    public static SelectedPhotosFragment newInstance() {
        return new SelectedPhotosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_photos, container, false);
        photoContainer = view.findViewById(R.id.selected_photo_container);
        showPhotos();
        // Registers only after photoContainer is set and filled, because event handlers call
        // showPhotos, which uses it at once.
        BusRegistry.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusRegistry.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoSelectedEvent(PhotoSelectEvent event) {
        showPhotos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoDeSelectedEvent(PhotoRemoveTask event) {
        showPhotos();
    }

    /**
     * Rebuilds the strip from SelectedPhotos, in selection order.
     */
    public void showPhotos() {
        // Clearing first makes repeated events rebuild the strip instead of adding duplicates.
        photoContainer.removeAllViews();
        ArrayList<Photo> photos = SelectedPhotos.getInstance().getPhotos();
        if (photos == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final Photo photo : photos) {
            View item = inflater.inflate(R.layout.item_selected_photo, photoContainer, false);
            ImageView imageView = item.findViewById(R.id.selected_photo_image);
            // Glide.with(this) ties the load to the fragment's lifecycle. The placeholder shows
            // until the file decodes.
            Glide.with(this).load(new File(photo.getPath())).centerCrop().placeholder(R.drawable.no_image).into(imageView);
            // Each listener keeps the Photo of its own row.
            item.findViewById(R.id.selected_photo_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removePhoto(photo);
                }
            });
            photoContainer.addView(item);
        }
    }

    /**
     * The deselected photo goes out in a PhotoRefreshEvent first, so the album grids clear its
     * mark, and is then taken out of the selection.
     */
    public void removePhoto(Photo photo) {
        photo.setSelected(false);
        // The list is copied before removal, so the event carries a snapshot that still includes
        // this photo.
        new PhotoRefreshEvent(new ArrayList<>(SelectedPhotos.getInstance().getPhotos())).post();
        SelectedPhotos.getInstance().removePhoto(photo);
    }
}
