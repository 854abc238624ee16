/*
 * Shows the images held in the application's shared image list in a drag-and-drop grid, where the
 * user can reorder or delete them or add one picked image, then moves on to the preview screen. On
 * create, gridPaths is copied from the application list, and deletes and moves change both lists
 * at the same index so they stay aligned. A picked image is compressed, passed to the
 * application's addImages, and the activity restarts so the grid is rebuilt. Pressing next runs
 * PrepareTask, which clears the application list, re-adds gridPaths in grid order off the main
 * thread, and then opens the preview if any image remains. A tutorial overlay appears once,
 * controlled by a stored first-run flag.
 */
package com.app.photovideomakerex.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.ImageData;
import com.app.photovideomakerex.draggableGrid.DNDGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.DNDAdapter;
import unnamed.FileUtils;
import unnamed.FontUtils;
import unnamed.GridItemHolder;
import unnamed.PreferenceStore;
import unnamed.ProgressDialogUtils;
import unnamed.ScreenUtils;

public class ChangePositionsActivity extends Activity implements View.OnClickListener {

    public DNDGridView gridView;
    public ImageView addImageView;
    public LinearLayout stubLayout;
    public LinearLayout nextButton;
    public TextView titleText;
    public PreferenceStore preferences;
    /**
     * Sent with the picker intent and checked in onActivityResult to recognise the picker's
     * result.
     */
    public int requestCode = 100;
    /**
     * Holds at most the single compressed path from the latest pick.
     */
    public ArrayList<String> pickedPaths = new ArrayList<>();
    /**
     * Item list of the grid adapter; entry i matches entry i of the application list as long as
     * every change is made to both.
     */
    public ArrayList<String> gridPaths = new ArrayList<>();
    /**
     * Kept so onDestroy can cancel a running task.
     */
    public PrepareTask prepareTask;

    /**
     * Side length in pixels of each square thumbnail, set in onCreate and used as the Glide
     * override size.
     */
    public int imageSize;

    /**
     * Handles only a successful result (RESULT_OK) for requestCode with data. If compression
     * fails, pickedPaths stays empty and the activity still restarts with no new image.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled picks, other request codes and results without data are ignored.
        if (requestCode != this.requestCode || resultCode != RESULT_OK || intent == null) {
            return;
        }
        Uri data = intent.getData();
        // Turns the content Uri into a file path, which becomes the input for compression.
        String pickedPath = FileUtils.getPath(getApplicationContext(), data);
        try {
            // Cleared before compressing so a failed compression leaves the list empty instead of
            // adding the previous pick again.
            this.pickedPaths.clear();
            Compressor compressor = new Compressor(this);
            File compressedFile;

            // The compressor writes a smaller copy, and the copy's path is stored rather than the
            // original.
            compressedFile = compressor.compressToFile(new File(pickedPath));
            this.pickedPaths.add(compressedFile.getAbsolutePath());
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < pickedPaths.size(); i++) {
            Log.i(PhotoVideoApplication.appTag, pickedPaths.get(i));
        }
        // After a failed compression this call receives an empty list.
        PhotoVideoApplication.getAppInstance().addImages(pickedPaths);
        // Restarting runs onCreate again, which rebuilds gridPaths and the adapter from the
        // application list that now holds the new image.
        Intent restartIntent = new Intent(getApplicationContext(), ChangePositionsActivity.class);
        startActivity(restartIntent);
        this.finish();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // The shared list is cleared as well, so the selection is dropped when the user leaves
        // this screen.
        PhotoVideoApplication.getAppInstance().getImageList().clear();
        this.gridPaths.clear();
        this.pickedPaths.clear();
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // A new task is created for each click because an AsyncTask instance can be executed only
        // once.
        if (v.getId() == R.id.next) {
            this.prepareTask = new PrepareTask();
            this.prepareTask.execute();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        LinearLayout llMain;
        RelativeLayout main_title_content;
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_position);
        main_title_content = (RelativeLayout) this.findViewById(R.id.main_title);
        this.titleText = (TextView) this.findViewById(R.id.txt_title);
        FontUtils.setTitleFont(this, titleText);
        llMain = (LinearLayout) this.findViewById(R.id.ll_main);

        this.nextButton = (LinearLayout) findViewById(R.id.next);
        this.nextButton.setOnClickListener(this);
        this.nextButton.setEnabled(true);

        this.addImageView = (ImageView) findViewById(R.id.add_img);
        addImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                                                photoPickerIntent.setType("image/*");
                                                photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                photoPickerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                                photoPickerIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                                startActivityForResult(photoPickerIntent, requestCode);
                                            }
                                        });
        gridPaths.clear();
        // The application list is copied by index so that position i in the grid and in that list
        // refer to the same image.
        if (PhotoVideoApplication.getAppInstance().getImageList().size() > 0) {
            for (int i = 0; i < PhotoVideoApplication.getAppInstance().getImageList().size(); i++) {
                gridPaths.add(PhotoVideoApplication.getAppInstance().getImageList().get(i).imagePath);
            }
        }
        this.gridView = (DNDGridView) this.findViewById(R.id.dynamic_grid);
        // Screen width minus 2dp margins four times over, split into three columns; if the width
        // is 1080 and dpToPx(2) is 6, then (1080 - 24) / 3 = 352 px.
        this.imageSize = (ScreenUtils.getScreenWidth() - (ScreenUtils.dpToPx(2) * 2 * 2)) / 3;

        DNDAdapter adapter = new DNDAdapter(this, R.layout.item_grid) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ThumbnailHolder thumbnailHolder;
                // New views are inflated and tagged with a holder, while recycled views reuse the
                // holder from their tag.
                if (convertView == null) {
                    convertView = View.inflate(this.getContext(), R.layout.item_grid, null);
                    thumbnailHolder = new ThumbnailHolder(position);
                    thumbnailHolder.thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
                    thumbnailHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.imgDelete);
                    convertView.setTag(thumbnailHolder);
                } else {
                    thumbnailHolder = (ThumbnailHolder) convertView.getTag();
                }
                Uri uri = Uri.fromFile(new File(gridPaths.get(position)));
                // The file is loaded directly with a center crop and no fade animation.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(getApplicationContext())
                        .load(new File(uri.getPath()))
                        .dontAnimate())
                        .transform(new CenterCrop());
                request.thumbnail(0.01f);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.override(imageSize, imageSize))
                        .placeholder(R.drawable.no_image))
                        .error(R.drawable.no_image))
                        .into(thumbnailHolder.thumbnail);
                // The delete listener is set again on every bind, so a recycled view never keeps a
                // listener from its previous position.
                thumbnailHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read from the grid when the click happens, not taken
                        // from getView's captured position, so it stays correct after drags and
                        // recycling.
                        int i = gridView.getPositionForView(view);
                        gridPaths.remove(i);
                        notifyDataSetChanged();
                        // Removing the same index from the application list keeps it aligned with
                        // gridPaths.
                        PhotoVideoApplication.getAppInstance().getImageList().remove(i);
                    }
                });
                bindView(position, convertView);
                return convertView;
            }

            // A drag moves the same entry in the application list, so both keep the same order.
            @Override
            public void moveItem(int from, int to) {
                ArrayList<ImageData> images = PhotoVideoApplication.getAppInstance().getImageList();
                // Remove-then-insert moves one entry; for [A, B, C] with from 0 and to 2, removing
                // A gives [B, C] and inserting at 2 gives [B, C, A].
                images.add(to, images.remove(from));
                super.moveItem(from, to);
            }
        };
        // The adapter works on gridPaths itself, so the changes made by the delete listener are
        // the ones the grid displays.
        adapter.setItems(this.gridPaths);
        this.gridView.setAdapter(adapter);

        this.stubLayout = (LinearLayout) findViewById(R.id.ll_stub);
        preferences = new PreferenceStore(this);
        // With a default of true the overlay appears only on the first launch, and the flag is
        // saved before inflating so it stays hidden later even if OK is never tapped.
        if (preferences.getBoolean("firstRun", true)) {
            preferences.put("firstRun", false);
            ViewStub stub = (ViewStub) findViewById(R.id.simpleViewStub); // Get a reference the ViewStub
            stub.inflate();
            this.stubLayout.setVisibility(View.VISIBLE);
            final ImageView handImage = (ImageView) findViewById(R.id.ivHandImage);
            final ImageView centerImage = (ImageView) findViewById(R.id.ivCenter);
            final ImageView leftImage = (ImageView) findViewById(R.id.ivLeft);
            final ImageView rightImage = (ImageView) findViewById(R.id.ivRight);
            final ImageView topImage = (ImageView) findViewById(R.id.ivTop);
            final ImageView bottomImage = (ImageView) findViewById(R.id.ivBottom);

            // The hand animation plays first, and when it ends the same animation starts on all
            // five direction images together.
            final Animation animationClose = AnimationUtils.loadAnimation(this, R.anim.scale_zoom_out);
            handImage.startAnimation(animationClose);
            animationClose.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    centerImage.startAnimation(animation);
                    leftImage.startAnimation(animation);
                    rightImage.startAnimation(animation);
                    topImage.startAnimation(animation);
                    bottomImage.startAnimation(animation);
                }
            });
            Button btnOk = (Button) findViewById(R.id.ivBtnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Only hides the overlay, since the first-run flag was already saved.
                    stubLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        // Cancelling keeps onPostExecute from opening the preview after this activity is gone;
        // passing true may interrupt the background thread.
        if (this.prepareTask != null) {
            this.prepareTask.cancel(true);
        }
        this.nextButton.setEnabled(true);
    }

    public class PrepareTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            // A cancel that arrives before the work starts skips re-adding the images.
            if (isCancelled()) {
                return null;
            }
            // onPreExecute cleared the application list, so this fills it again in the grid's
            // current order; with no paths the list stays empty and onPostExecute shows the toast.
            if (gridPaths.size() > 0) {
                PhotoVideoApplication.getAppInstance().addImages(gridPaths);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // The dialog is dismissed before the cancel check so it never stays on screen.
            ProgressDialogUtils.dismiss();
            if (isCancelled()) {
                return;
            }
            nextButton.setEnabled(true);
            // The decision depends on the refilled application list, not on gridPaths.
            if (PhotoVideoApplication.getAppInstance().getImageList().size() > 0) {
                PreViewActivity.start(getApplicationContext());
            } else {
                Toast.makeText(getApplicationContext(), "No Images are selected for Create Video..please Add Images!!!", Toast.LENGTH_LONG).show();
            }
            System.gc();

        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            ProgressDialogUtils.dismiss();
            nextButton.setEnabled(true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ProgressDialogUtils.show(ChangePositionsActivity.this);
            // Clearing first keeps the re-add in doInBackground from duplicating entries, and
            // disabling next blocks a second task while this one runs.
            PhotoVideoApplication.getAppInstance().getImageList().clear();
            nextButton.setEnabled(false);
        }
    }

    /**
     * View holder stored as each grid cell's tag; it passes the position to the GridItemHolder
     * base and holds the thumbnail and delete icon views.
     */
    public class ThumbnailHolder extends GridItemHolder {
        public ImageView thumbnail;
        public ImageView deleteIcon;

        public ThumbnailHolder(int position) {
            super(position);
        }
    }
}
