/*
 * Exercises the arrange screen under Robolectric. setUp writes three images through MediaStoreHost
 * and loads them into the application's shared image list. Each test then launches
 * ChangePositionsActivity and waits until the grid has one child per entry in gridPaths. The tests
 * use a long click with drag events, each cell's delete button, the "add one more" picker round
 * trip and the next button. They check both gridPaths and the application's list, which persists
 * across launches within one test. started() pops the next started activity, so the tests depend
 * on consuming or clearing that queue in order.
 */
package com.app.photovideomakerex.Activity;

import static com.app.photovideomakerex.MultiImagePick.MediaStoreHost.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.MultiImagePick.MediaStoreHost;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.ImageData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The arrange screen over three images in the application's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePositionsActivityTest {

    /**
     * The written paths in insertion order; every expected order below is a permutation or sublist
     * of it.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private ChangePositionsActivity activity;

    @Before
    public void setUp() throws Exception {
        // The tutorial's animations restart each other: Robolectric's runner would loop.
        ShadowView.setUseRealViewAnimations(true);
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            paths.add(MediaStoreHost.writeImage(PhotoVideoApplication.getAppContext(), name).getPath());
        }
        // A fresh ArrayList is passed so whatever addImages does with its argument leaves paths
        // intact as the reference order.
        PhotoVideoApplication.getAppInstance().addImages(new ArrayList<>(paths));
    }

    @After
    public void tearDown() {
        // Restores the default so later test classes do not inherit real view animations.
        ShadowView.setUseRealViewAnimations(false);
    }

    private void launch() throws Exception {
        launch(null);
    }

    private void launch(Intent intent) throws Exception {
        // setup() drives create, start and resume, and waitFor polls until the adapter has laid
        // out a view per path, since getChildAt below needs those views to exist.
        activity = Robolectric.buildActivity(ChangePositionsActivity.class, intent).setup().get();
        waitFor(() -> activity.gridView.getChildCount() == activity.gridPaths.size());
    }

    /**
     * Reads the application's list back in its current order, which is the order the next screen
     * receives.
     */
    private static List<String> appList() {
        List<String> list = new ArrayList<>();
        for (ImageData data : PhotoVideoApplication.getAppInstance().getImageList()) {
            list.add(data.getImagePath());
        }
        return list;
    }

    private String started() {
        // getNextStartedActivity removes the intent from the queue and yields null when nothing
        // was started, so a second call will not see the same launch.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps "add one more" and answers the system's photo picker with a new image. */
    private void addOneMore(String name) throws Exception {
        // The result intent carries the URI returned by MediaStoreHost.addImage and is built
        // before the click so it is ready when the result is delivered.
        Intent picked = new Intent().setData(MediaStoreHost.addImage(activity, "Camera", name));
        activity.addImageView.performClick();
        // The popped request's own intent is passed back to receiveResult so the activity's result
        // handler matches it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
    }

    private static DragEvent drag(int action, float x, float y) {
        // A drag event at (x, y) with no clip data, description or local state.
        return DragEvent.obtain(action, x, y, 0, 0, 0, null, null, null, null, null, false);
    }

    private void dragFirstOntoLast() {
        GridView grid = activity.gridView;
        // The long click must report handled, which is the cell starting its drag.
        assertTrue(grid.getChildAt(0).performLongClick());
        // The system's part: the drag starts, then drops on the last item.
        View last = grid.getChildAt(grid.getChildCount() - 1);
        // DRAG_STARTED comes first because Android only sends later drag events, including the
        // drop, to views that accepted it.
        grid.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, 0, 0));
        // Drops one pixel inside the last cell's top-left corner, in grid coordinates, so the hit
        // falls on that cell rather than its edge.
        grid.dispatchDragEvent(drag(DragEvent.ACTION_DROP, last.getLeft() + 1, last.getTop() + 1));
    }

    @Test
    public void gridDragFirstToLastThenNextHandsOrderToPreview() throws Exception {
        launch();
        assertEquals(3, activity.gridView.getNumColumns());
        assertEquals(paths, activity.gridPaths);
        dragFirstOntoLast();
        // Moving the first onto the last shifts the others left: [a, b, c] becomes [b, c, a].
        List<String> order = Arrays.asList(paths.get(1), paths.get(2), paths.get(0));
        assertEquals(order, activity.gridPaths);

        activity.nextButton.performClick();
        // The launch happens off the click, hence the wait; peek leaves the intent queued so
        // started() still finds it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PreViewActivity.class.getName(), started());
        assertEquals(order, appList());
    }

    @Test
    public void deleteFromGridAndAppListThenEmptyNextToasts() throws Exception {
        launch();
        // Deletes whatever is first three times; after the i-th delete both lists are paths[i..3),
        // e.g. [b, c] for i = 1 and empty for i = 3.
        for (int i = 1; i <= 3; i++) {
            activity.gridView.getChildAt(0).findViewById(R.id.imgDelete).performClick();
            assertEquals(paths.subList(i, 3), activity.gridPaths);
            assertEquals(paths.subList(i, 3), appList());
        }
        activity.nextButton.performClick();
        // With an empty list, next only shows a toast and starts nothing.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(started());
    }

    @Test
    public void addOneMoreAppendsPickedImageAndRestarts() throws Exception {
        // Only the tests that go through addOneMore call install, and they do it before launching.
        MediaStoreHost.install();
        launch();
        addOneMore("d.png");
        assertEquals(4, appList().size());
        // The picked image is appended fourth, and its stored path lies under the activity's cache
        // directory.
        assertTrue(appList().get(3).startsWith(activity.getCacheDir().getPath()));
        assertEquals(ChangePositionsActivity.class.getName(), started());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragThenDeleteThenAddOneMoreKeepsTheUsersOrder() throws Exception {
        MediaStoreHost.install();
        launch();
        // The drag gives [b, c, a]; deleting the first cell then leaves [c, a].
        dragFirstOntoLast();
        activity.gridView.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        List<String> users = Arrays.asList(paths.get(2), paths.get(0));
        assertEquals(users, activity.gridPaths);
        assertEquals(users, appList());

        addOneMore("d.png");
        // Relaunches with the intent the screen started for itself, consuming it; from here the
        // activity field is the new instance.
        launch(shadowOf(activity).getNextStartedActivity());
        assertEquals(users, activity.gridPaths.subList(0, 2));
        // The new image is third in the grid and matches the application's list.
        assertEquals(appList().get(2), activity.gridPaths.get(2));
        List<String> order = new ArrayList<>(activity.gridPaths);
        // Clears any starts recorded on the new instance so started() below sees only the preview
        // launch.
        shadowOf(activity).clearNextStartedActivities();

        activity.nextButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PreViewActivity.class.getName(), started());
        assertEquals(order, appList());
    }

    @Test
    public void tutorialOnFirstVisitOnlyAndBackClearsList() throws Exception {
        launch();
        // On the first visit the tutorial stub shows and its hand image is animating.
        assertEquals(View.VISIBLE, activity.stubLayout.getVisibility());
        assertTrue(activity.findViewById(R.id.ivHandImage).getAnimation() != null);
        activity.findViewById(R.id.ivBtnOk).performClick();
        assertEquals(View.GONE, activity.stubLayout.getVisibility());
        // A second launch in the same test skips the tutorial, and its hand image is not in the
        // layout at all.
        launch();
        assertEquals(View.GONE, activity.stubLayout.getVisibility());
        assertNull(activity.findViewById(R.id.ivHandImage));
        // Back empties the application's list.
        activity.onBackPressed();
        assertEquals(0, appList().size());
    }
}
