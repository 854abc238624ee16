/*
 * Shows a photo picker in which albums appear as tabs over a pager, and on Next compresses every
 * picked photo before opening ChangePositionsActivity. The picked photos live in the
 * SelectedPhotos singleton. Select and deselect events from the bus keep the Next label's count
 * current and show or hide the selected-photos strip. AlbumPagerAdapter, created with this
 * activity as its PhotoPickView, is started in onCreate, while showAlbums and hideAlbums switch
 * the tabs and pager on or off. CopyPhotosTask hands the compressed file paths to the application
 * object through the shared copiedPaths list. onDestroy undoes onCreate's bus registration and
 * cancels any running task.
 */
package com.app.photovideomakerex.MultiImagePick;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Activity.ChangePositionsActivity;
import com.app.photovideomakerex.MultiImagePick.PoJo.Album;
import com.app.photovideomakerex.MultiImagePick.PoJo.Photo;
import com.app.photovideomakerex.MultiImagePick.SmartTab.SmartTabViewPager;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.ImageData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import id.zelory.compressor.Compressor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlbumFragmentAdapter;
import unnamed.AlbumPagerAdapter;
import unnamed.BusRegistry;
import unnamed.PhotoPickView;
import unnamed.PhotoRemoveTask;
import unnamed.PhotoSelectEvent;
import unnamed.ProgressDialogUtils;
import unnamed.SelectedPhotos;
import unnamed.SelectedPhotosFragment;

public class PhotoActivity extends AppCompatActivity implements PhotoPickView, View.OnClickListener {
    public TextView nextText;
    public RelativeLayout backLayout, nextLayout;
    public SmartTabLayout tabLayout;
    public SmartTabViewPager viewPager;
    public FrameLayout selectedLayout;
    public AlbumFragmentAdapter photoAdapter;
    public AlbumPagerAdapter presenter;
    public CopyPhotosTask copyTask;
    /**
     * Absolute paths of the compressed copies, filled on the background thread and cleared once a
     * copy run finishes without being cancelled.
     */
    public ArrayList<String> copiedPaths = new ArrayList<>();

    @Override
    public void hideAlbums() {
        // The tab strip and the pager are always hidden together, so neither is left showing
        // without the other.
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void showAlbums(List<Album> albums) {
        photoAdapter.setAlbums(albums);
        // Tabs are bound only after the adapter holds the albums, so the strip is built from the
        // current page set.
        tabLayout.setViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_lay:
                onBackPressed();
                break;
            case R.id.next_lay:
                // The shared singleton list itself goes to the task, which walks it on a
                // background thread.
                ArrayList<Photo> photos = SelectedPhotos.getInstance().getPhotos();
                // A null or empty selection shows a toast instead. Next is disabled while a task
                // runs, so one task at a time fills copiedPaths and onDestroy cancels it.
                if (photos != null && photos.size() > 0) {
                    copyTask = new CopyPhotosTask(photos);
                    copyTask.execute();
                } else {
                    Toast.makeText(PhotoVideoApplication.getAppContext(), PhotoVideoApplication.getAppContext().getString(R.string.plz_select), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        backLayout = (RelativeLayout) findViewById(R.id.back_lay);
        backLayout.setOnClickListener(this);
        nextLayout = (RelativeLayout) findViewById(R.id.next_lay);
        nextLayout.setOnClickListener(this);
        nextText = (TextView) findViewById(R.id.txt_next);
        selectedLayout = (FrameLayout) findViewById(R.id.photo_selected_layout);
        tabLayout = (SmartTabLayout) findViewById(R.id.smart_tab_layout);
        viewPager = (SmartTabViewPager) findViewById(R.id.smart_tab_view_pager);
        // The count comes from the singleton, so photos picked before this screen opened are
        // counted too; a count of 3 is placed into the pick_photo_next format.
        nextText.setText(String.format(getString(R.string.pick_photo_next), SelectedPhotos.getInstance().getCount()));
        // The provider reads the presenter field only when a tab is built, so assigning presenter
        // later in this method works as long as tabs are built after that.
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                return presenter.getTabView(container, position, adapter);
            }
        });
        // Keeps up to two album pages on each side of the visible one alive instead of rebuilding
        // their fragments.
        viewPager.setOffscreenPageLimit(2);
        photoAdapter = new AlbumFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(photoAdapter);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag lets the selected-photos fragment be found again, and the event handlers below
        // switch its frame's visibility.
        transaction.replace(R.id.photo_selected_layout, SelectedPhotosFragment.newInstance(), "PHOTO_SELECTED");
        transaction.commit();
        // Registration turns on the two @Subscribe handlers and must stay paired with the
        // unregister call in onDestroy.
        BusRegistry.register(PhotoActivity.this);
        presenter = new AlbumPagerAdapter(PhotoActivity.this);
        presenter.onDestroy();
        presenter.startLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistry.unregister(PhotoActivity.this);
        presenter.onStop();
        // AsyncTask.cancel(true) interrupts the worker and makes onCancelled run in place of
        // onPostExecute, but doInBackground checks isCancelled only before its loop.
        if (copyTask != null)
            copyTask.cancel(true);
        // Frees Glide's in-memory bitmap cache, as onStop also does.
        Glide.get(PhotoVideoApplication.getAppContext()).clearMemory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoDeSelectedEvent(PhotoRemoveTask photoDeSelectedEvent) {
        nextText.setText(String.format(getString(R.string.pick_photo_next), SelectedPhotos.getInstance().getCount()));
        if (SelectedPhotos.getInstance().getCount() == 0) {
            selectedLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoSelectedEvent(PhotoSelectEvent photoSelectedEvent) {
        nextText.setText(String.format(getString(R.string.pick_photo_next), SelectedPhotos.getInstance().getCount()));
        if (SelectedPhotos.getInstance().getCount() > 0) {
            selectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Glide.get(PhotoVideoApplication.getAppContext()).clearMemory();
    }

    /**
     * Runs in the order onPreExecute (dialog, Next disabled), doInBackground (compression), then
     * onPostExecute or onCancelled (dialog dismissed, Next enabled again).
     */
    public class CopyPhotosTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<Photo> photos;

        public CopyPhotosTask(ArrayList<Photo> photos) {
            this.photos = photos;
        }

        @Override
        public Void doInBackground(Void... params) {
            // A task cancelled before it starts returns at once without compressing anything.
            if (isCancelled())
                return null;

            ImageData data = new ImageData();
            List<ImageData> images = new ArrayList<ImageData>();
            for (int i = 0; i < photos.size(); i++) {
                File file = new File(photos.get(i).getPath());
                try {
                    // Compressor writes a new compressed file and returns it. If one photo throws
                    // IOException, that photo is skipped, so with 5 photos and 1 failure
                    // copiedPaths gets 4 entries.
                    File outFile = new Compressor(PhotoActivity.this).compressToFile(file);
                    copiedPaths.add(outFile.getAbsolutePath());
                    data.setImagePath(outFile.getAbsolutePath());
                    images.add(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < copiedPaths.size(); i++) {
                Log.i(PhotoVideoApplication.appTag, "pathhhhh" + copiedPaths.get(i));
            }
            // The application receives the whole list of compressed paths here, still on the
            // background thread.
            PhotoVideoApplication.getAppInstance().addImages(copiedPaths);
            return null;
        }


        @Override
        public void onCancelled() {
            super.onCancelled();
            ProgressDialogUtils.dismiss();
            nextLayout.setEnabled(true);
        }

        @Override
        public void onPostExecute(Void result) {
            ProgressDialogUtils.dismiss();
            nextLayout.setEnabled(true);
            // The dialog and the Next button are restored before this check, so the UI recovers
            // even for a cancelled task.
            if (isCancelled())
                return;
            // Emptying the list makes the next run start fresh instead of adding to the previous
            // run's paths.
            copiedPaths.clear();
            System.gc();
            // The intent carries no extras and uses the application context.
            Intent intent = new Intent(getApplicationContext(), ChangePositionsActivity.class);
            startActivity(intent);
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ProgressDialogUtils.show(PhotoActivity.this);
            nextLayout.setEnabled(false);
        }
    }

}
