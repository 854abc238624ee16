/*
 * Grid adapter for one album. setPhotos marks a photo as selected when SelectedPhotos already
 * holds it. getView binds a thumbnail and the selection mark, and a tap calls toggle, which flips
 * the photo's state and adds it to or removes it from the shared selection. updatePhoto copies a
 * state changed elsewhere onto the matching photos by path, and every change ends in
 * notifyDataSetChanged so the grid redraws.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of one album's photos. A tap adds the photo to SelectedPhotos or takes it out, and
 * the selected ones carry a mark.
 */
public class PhotoGridAdapter extends BaseAdapter {

    public Context context;
    public List<Photo> photos = new ArrayList<>();

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Photos already in the selection (for example picked before the page was rebuilt) are
     * shown as selected.
     */
    public void setPhotos(List<Photo> photos) {
        ArrayList<Photo> selected = SelectedPhotos.getInstance().getPhotos();
        for (Photo photo : photos) {
            // contains relies on Photo's equals. A null selection leaves every photo unselected.
            photo.setSelected(selected != null && selected.contains(photo));
        }
        this.photos = photos;
        notifyDataSetChanged();
    }

    /**
     * Every photo of this grid with the same path takes the given photo's selected state.
     */
    public void updatePhoto(Photo photo) {
        for (Photo p : photos) {
            // Matched by path rather than by object, so a copy of the photo from another list
            // still updates this one; TextUtils.equals treats two null paths as equal.
            if (TextUtils.equals(p.getPath(), photo.getPath())) {
                p.setSelected(photo.isSelected());
            }
        }
        notifyDataSetChanged();
    }

    public void toggle(Photo photo) {
        // The photo's flag and the shared selection change together, which keeps the grid and
        // SelectedPhotos in step.
        if (photo.isSelected()) {
            photo.setSelected(false);
            SelectedPhotos.getInstance().removePhoto(photo);
        } else {
            photo.setSelected(true);
            SelectedPhotos.getInstance().addPhoto(photo);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Photo getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids do not follow a photo across setPhotos.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled views are reused, and a view is inflated only when none is given.
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_grid_item, parent, false);
        }
        final Photo photo = photos.get(position);
        ImageView imageView = convertView.findViewById(R.id.photo_image);
        Glide.with(context).load(new File(photo.getPath())).centerCrop().placeholder(R.drawable.no_image).into(imageView);
        convertView.findViewById(R.id.photo_selected_mark).setVisibility(photo.isSelected() ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind, so a recycled view toggles the photo it shows now
        // and not the one it was first made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(photo);
            }
        });
        return convertView;
    }
}
