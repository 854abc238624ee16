/*
 * Robolectric tests of the photo picker, run against the fake MediaStore from MediaStoreHost. Each
 * test installs the provider, optionally adds photos and launches the activity, then waits for the
 * album grids to fill, because they load asynchronously. The helpers find an album's grid through
 * its fragment's albumId, click grid cells, and read the selection mark after letting posted
 * updates run. Selection lives in the SelectedPhotos singleton, which the strip, the count in
 * "Next (n)" and the marks all reflect. The last test shows that destroying the activity empties
 * it.
 */
package com.app.photovideomakerex.MultiImagePick;

import static android.os.Looper.getMainLooper;
import static com.app.photovideomakerex.MultiImagePick.MediaStoreHost.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Activity.ChangePositionsActivity;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.ImageData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import unnamed.PhotoListFragment;
import unnamed.PhotoRefreshEvent;
import unnamed.SelectedPhotos;

/**
 * The photo picker over two albums (Camera: 2 photos, Trips: 1).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    /**
     * Kept so a test can drive the activity through pause, stop and destroy.
     */
    private ActivityController<PhotoActivity> controller;
    private PhotoActivity activity;

    @Before
    public void setUp() {
        // Each test starts with an empty provider, so only the photos a test adds exist.
        MediaStoreHost.install();
    }

    private void launch() {
        activity = (controller = Robolectric.buildActivity(PhotoActivity.class).setup()).get();
    }

    private void launchWithTwoAlbums() throws Exception {
        // "Camera c1" splits into bucket Camera and name c1, giving the album ids "camera" (two
        // photos) and "trips" (one).
        for (String photo : new String[]{"Camera c1", "Camera c2", "Trips t1"}) {
            MediaStoreHost.addImage(PhotoVideoApplication.getAppContext(), photo.split(" ")[0], photo.split(" ")[1]);
        }
        launch();
        // Waits until both grids show every photo, so later taps find their cells.
        waitFor(() -> grid("camera").getChildCount() == 2 && grid("trips").getChildCount() == 1);
    }

    private GridView grid(String albumId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // An album's grid belongs to the PhotoListFragment whose albumId matches.
            if (f instanceof PhotoListFragment && albumId.equals(((PhotoListFragment) f).albumId)) {
                return ((PhotoListFragment) f).gridView;
            }
        }
        // Returns an empty, detached grid when no fragment matches yet. A waitFor condition then
        // reads 0 children instead of failing on null while albums are still loading.
        return new GridView(activity);
    }

    private void tap(String albumId, int position) {
        grid(albumId).getChildAt(position).performClick();
    }

    private boolean marked(String albumId, int position) {
        // Lets the posted mark updates run before the cell's visibility is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return grid(albumId).getChildAt(position).findViewById(R.id.photo_selected_mark).getVisibility() == View.VISIBLE;
    }

    /** A finger's tap: a disabled view takes no click from it. */
    private static void touch(View view) {
        // Down at time 0 and up at 10 ms, both at (1, 1) inside the view, so the view itself
        // decides whether this counts as a click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the click that the view posts on the up event.
        shadowOf(getMainLooper()).idle();
    }

    private String next() {
        return activity.nextText.getText().toString();
    }

    private ViewGroup strip() {
        return activity.findViewById(R.id.selected_photo_container);
    }

    @Test
    public void albumTabsAndNextWithNothingSelectedToasts() throws Exception {
        launchWithTwoAlbums();
        // The tab strip is the TabLayout's first child, with one tab per album in album order.
        ViewGroup tabs = (ViewGroup) activity.tabLayout.getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "Camera" : "Trips", ((TextView) tabs.getChildAt(i).findViewById(R.id.tab_name_view)).getText());
        }
        assertEquals("Next (0)", next());
        activity.nextLayout.performClick();
        // With nothing selected, Next only shows the plz_select toast and starts no screen.
        assertEquals(activity.getString(R.string.plz_select), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noAlbumsHideTheTabs() throws Exception {
        launch();
        // No photos were added, so there are no albums and both tabs and pager hide.
        waitFor(() -> activity.tabLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.viewPager.getVisibility());
    }

    @Test
    public void tapsSelectAndDeselectWithCountMarkAndStrip() throws Exception {
        launchWithTwoAlbums();
        View stripLayout = activity.selectedLayout;
        // The strip stays hidden while the selection is empty and shows from the first selected
        // photo on.
        assertEquals(View.GONE, stripLayout.getVisibility());
        tap("camera", 0);
        tap("trips", 0);
        assertEquals("Next (2)", next());
        assertTrue(marked("camera", 0));
        assertEquals(View.VISIBLE, stripLayout.getVisibility());
        assertEquals(2, strip().getChildCount());

        tap("camera", 0);
        assertEquals("Next (1)", next());
        assertFalse(marked("camera", 0));
        assertEquals(View.VISIBLE, stripLayout.getVisibility());
        tap("trips", 0);
        assertEquals("Next (0)", next());
        assertEquals(View.GONE, stripLayout.getVisibility());
    }

    @Test
    public void stripRemovesAPhotoAndSelectionRulesHold() throws Exception {
        launchWithTwoAlbums();
        tap("camera", 0);
        tap("camera", 1);
        tap("trips", 0);
        // The same photo is stored once.
        SelectedPhotos selection = SelectedPhotos.getInstance();
        // Re-adding the first selected photo leaves the count at three.
        selection.addPhoto(selection.getPhotos().get(0));
        assertEquals("Next (3)", next());

        // The strip lists photos in selection order, so entry 2 is the Trips photo tapped last,
        // which is why its mark goes off.
        strip().getChildAt(2).findViewById(R.id.selected_photo_remove).performClick();
        assertEquals("Next (2)", next());
        assertEquals(2, strip().getChildCount());
        assertFalse(marked("trips", 0));

        // A refresh that lists only the first photo deselects the second.
        new PhotoRefreshEvent(selection.getPhotos().subList(0, 1)).post();
        // Only camera 0 remains selected after the event, so camera 1 loses its mark.
        assertTrue(marked("camera", 0));
        assertFalse(marked("camera", 1));
    }

    @Test
    public void nextCompressesSelectionAndOpensArrangeScreen() throws Exception {
        launchWithTwoAlbums();
        tap("camera", 1);
        tap("trips", 0);
        // A second tap while the copy runs (held back until both taps are in) starts no second task.
        CountDownLatch tapped = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                tapped.await();
            } catch (InterruptedException ignored) {
            }
        });
        touch(activity.nextLayout);
        touch(activity.nextLayout);
        tapped.countDown();
        // Releasing the latch lets the queued copy run, and the test waits until it finishes.
        waitFor(() -> activity.copyTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(ChangePositionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second read returns null, so exactly one arrange screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, PhotoVideoApplication.getAppInstance().getImageList().size());
        for (ImageData copy : PhotoVideoApplication.getAppInstance().getImageList()) {
            // Each selected photo was copied as a non-empty file under the cache directory.
            assertTrue(new File(copy.getImagePath()).length() > 0);
            assertTrue(copy.getImagePath().startsWith(activity.getCacheDir().getPath()));
        }
        controller.pause().stop().destroy();
        // Destroying the activity empties the shared selection, so the next picker starts with
        // none.
        assertEquals(0, SelectedPhotos.getInstance().getCount());
    }
}
