/*
 * Plays a finished video, taken from the "path" intent extra, in a square player that loops. The
 * screen also offers tap-to-toggle play/pause, a progress bar, sharing through a chooser, home and
 * back buttons, and a native ad. VideoController drives the PlayView and reports completion
 * through playbackListener. ProgressTracker calls progressListener, which posts a progress-bar
 * update to the handler. onResume resumes playback and starts the tracker. onStop pauses both.
 * onDestroy releases the player and stops the tracker.
 */
package com.app.photovideomakerex.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.googlead.GoogleNativeAdView;
import com.app.photovideomakerex.view.PlayView;
import com.bumptech.glide.Glide;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.LayoutUtils;
import unnamed.NavigationState;
import unnamed.NativeAdData;
import unnamed.PreviewAdManager;
import unnamed.ProgressTracker;
import unnamed.VideoController;

public class ShareSetActivity extends BaseActivity {

    public Handler handler;
    public ImageView homeView, backView;

    public String videoPath;

    public ImageView playPauseView;
    public PlayView playView;
    public ProgressBar progressBar;
    public ProgressTracker progressTracker;
    public ProgressTracker.ProgressListener progressListener = new ProgressTracker.ProgressListener() {
        @Override
        public void onProgress() {
            // Each update is posted to the handler, so the bar changes on the UI thread whatever
            // thread the tracker calls from.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The float cast keeps integer division from giving 0. For example, position
                    // 3000 of duration 12000 gives 0.25 * 100 = 25.
                    int progress = (int) (100 * ((float) videoController.getCurrentPosition() / videoController.getDuration()));
                    progressBar.setProgress(progress);
                }
            });
        }
    };
    public ImageView shareView;
    public VideoController videoController;
    public VideoController.PlaybackListener playbackListener = new VideoController.PlaybackListener() {
        @Override
        public void onComplete() {
            // Replaying on completion is what makes the video loop. The other two callbacks do
            // nothing.
            videoController.replay();
        }

        @Override
        public void onProgressChanged(int progress) {
        }

        @Override
        public void onStateChanged(int state) {
        }
    };
    public LinearLayout videoContainer;
    public NativeAdData nativeAdData;
    public GoogleNativeAdView adView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_set);
        this.adView = (GoogleNativeAdView) findViewById(R.id.adView);
        adView.loadAd(PreviewAdManager.getInstance().getSaveAd(), false);
        adView.refreshAd();
        this.homeView = (ImageView) findViewById(R.id.home);
        this.backView = (ImageView) findViewById(R.id.backimg);
        this.homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above AdActivity when it is
                // already in the back stack. The shared image list is emptied, so the next project
                // starts with no images.
                Intent homeIntent = new Intent(getApplicationContext(), AdActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                PhotoVideoApplication.getAppInstance().getImageList().clear();
                NavigationState.targetPage= 4;
            }
        });

        this.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        videoContainer = (LinearLayout) findViewById(R.id.ll_rel);
        playView = (PlayView) findViewById(R.id.play_view);
        playPauseView = (ImageView) findViewById(R.id.play_pause);
        shareView = (ImageView) findViewById(R.id.share);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        LinearLayout.LayoutParams playerParams = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();
        // Width and height both take LayoutUtils' square size, so the video area is square.
        playerParams.height = playerParams.width = LayoutUtils.getSquareSize();
        videoContainer.setLayoutParams(playerParams);
        videoPath = getIntent().getStringExtra("path");

        videoController = new VideoController(playView, videoPath);
        videoController.setListener(playbackListener);
        progressTracker = new ProgressTracker();
        progressTracker.setListener(progressListener);
        // new Handler() binds to the looper of the thread that creates it. Here that is the UI
        // thread, because onCreate runs there.
        handler = new Handler();
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video toggles playback. The pause icon is visible only while the
                // video is paused.
                if (videoController.isPlaying()) {
                    videoController.pause();
                    playPauseView.setVisibility(View.VISIBLE);
                } else {
                    videoController.play();
                    playPauseView.setVisibility(View.INVISIBLE);
                }
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(videoPath);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Developed by:" + ShareSetActivity.this.getResources().getString(R.string.app_name));
                // From API level 22 the file is shared as a content URI through FileProvider,
                // using the authority "com.app.birthday.videomaker.provider". Below that level a
                // plain file URI is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareSetActivity.this.getApplicationContext(), "com.app.birthday.videomaker.provider", file));
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                shareIntent.setType("video/*");
                // The read-grant flag lets the app chosen in the chooser open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Send Video..."));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released and the tracker stopped only if they were created, then Glide's
        // memory cache is cleared.
        if (videoController != null) {
            videoController.release();
        }
        if (progressTracker != null) {
            progressTracker.stop();
        }
        Glide.get(this).clearMemory();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen resumes playback and progress updates, and hides the
        // play/pause icon entirely.
        videoController.resume();
        playPauseView.setVisibility(View.GONE);
        progressTracker.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses the video and stops progress updates. The icon is left visible
        // to show the paused state.
        videoController.pause();
        playPauseView.setVisibility(View.VISIBLE);
        progressTracker.stop();
    }
}
