/*
 * Tests for ShareSetActivity, opened with the path of an empty saved.mp4 that the media shadow
 * treats as a 6000 ms video. Setup clears FileProvider's static cache, creates the file, registers
 * its media info and builds the activity with the path extra, then idles the looper. Each test
 * checks looping playback and its progress bar, tap-to-pause, the share intent's content URI, and
 * the home and back buttons. Teardown runs pause, stop and destroy, so the player is released
 * after every test.
 */
package com.app.photovideomakerex.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.ImageData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import unnamed.NavigationState;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The share screen: the saved video in a loop, tap to pause or resume, share, home and back. */
@RunWith(RobolectricTestRunner.class)
public class ShareSetActivityTest {

    private ActivityController<ShareSetActivity> controller;
    private ShareSetActivity activity;

    @Before
    public void setUp() throws Exception {
        // Cached provider roots from an earlier test would point at that test's storage, so the
        // static cache is emptied first.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        File video = new File(Environment.getExternalStorageDirectory(), "saved.mp4");
        assertTrue(video.createNewFile());
        // the media host's part: it knows the file as a 6 s video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(6000, 0));
        // The activity reads the video to play and share from the path extra.
        controller = Robolectric.buildActivity(ShareSetActivity.class, new Intent().putExtra("path", video.getPath())).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void playsInALoopWithProgressAndTapPausesOrResumes() throws Exception {
        assertTrue(activity.videoController.isPlaying());
        // 1500 ms of 6000 ms is 25% of the video.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // A real-time pause followed by another idle lets the progress update land before the bar
        // is read.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(25, ((ProgressBar) activity.findViewById(R.id.progressbar)).getProgress());
        // A further 5000 ms brings playback to 6500 ms, past the 6000 ms end. Looping restarts it,
        // so the position is about 500, under 1000.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(activity.videoController.isPlaying());
        assertTrue(activity.videoController.getCurrentPosition() < 1000);

        View video = activity.findViewById(R.id.ll_rel);
        // A tap on the video container toggles playback, and the play_pause icon is visible only
        // while paused.
        video.performClick();
        assertFalse(activity.videoController.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_pause).getVisibility());
        video.performClick();
        assertTrue(activity.videoController.isPlaying());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.play_pause).getVisibility());
    }

    @Test
    public void shareSendsTheContentUriHomeGoesToAdActivityBackCloses() {
        activity.findViewById(R.id.share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI comes from the app's FileProvider authority rather than a file path, and its
        // path ends in the shared file's name.
        assertEquals("com.app.birthday.videomaker.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/saved.mp4"));

        // An image is added first so the home button's clearing of the list can be observed.
        PhotoVideoApplication.getAppInstance().getImageList().add(new ImageData());
        activity.findViewById(R.id.home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP takes the user back to an existing AdActivity instead of stacking a new one.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(PhotoVideoApplication.getAppInstance().getImageList().isEmpty());
        // Home also sets NavigationState.targetPage to 4 before leaving.
        assertEquals(4, NavigationState.targetPage);
        activity.findViewById(R.id.backimg).performClick();
        assertTrue(activity.isFinishing());
    }
}
