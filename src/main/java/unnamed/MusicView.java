/*
 * Fragment for the music tab of the edit menu. It inflates its layout, binds the image and title
 * views and creates a MusicPickerController over this fragment, which loads the default music
 * right away. Taps and activity results both go to that controller, and showImage and
 * setMusicTitle are there for it to update the page.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.birthday.videomaker.R;
import com.bumptech.glide.Glide;

/**
 * The music page of the edit menu: shows the music in use (an image and its title) and opens the
 * music picker on a tap; MusicPickerController does the work.
 */
public class MusicView extends BaseMenuFragment implements View.OnClickListener {

    /**
     * Static, as in TextEditorFragment: the callback passed to the latest newInstance is told.
     */
    public static EditMenuCallback listener;

    public ImageView musicImage;
    public TextView musicTitle;
    public MusicPickerController controller;

    public static MusicView newInstance(EditMenuCallback callback) {
        // Set before any fragment exists. A fragment recreated without newInstance still reports
        // to the last callback that was passed.
        listener = callback;
        return new MusicView();
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_music;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        musicImage = view.findViewById(R.id.music_image);
        musicTitle = view.findViewById(R.id.music_title);
        view.findViewById(R.id.music_layout).setOnClickListener(this);
        // The views are bound before the controller is made, because useDefaultMusic runs at once.
        controller = new MusicPickerController(this);
        controller.useDefaultMusic();
    }

    @Override
    public void onClick(View v) {
        // The menu callback hears of the tap before the controller handles it; a null listener
        // only skips that notice.
        if (listener != null) {
            listener.onOpenEditor();
        }
        controller.onClick(v.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code.
        controller.onActivityResult(requestCode, resultCode, data);
    }

    public Fragment getFragment() {
        return this;
    }

    /**
     * A path with no picture in it (a music file) shows the music icon.
     */
    public void showImage(String path) {
        // Glide loads the path asynchronously and falls back to the music icon when no image can
        // be decoded from it.
        Glide.with(this).load(path).error(R.drawable.ic_music).into(musicImage);
    }

    public void setMusicTitle(String title) {
        musicTitle.setText(title);
    }
}
