/*
 * Exercises the preview screen with native graphics, so bitmaps hold real pixels. setUp writes
 * three 64 × 64 gradient PNGs: red, green and blue by shifts 16, 8 and 0. It puts them alone in
 * the application's list and launches PreViewActivity, and tearDown destroys the screen. frame()
 * snapshots what showView shows now, and render() asks the presenter's composer for the frame at a
 * given time. The tests tell which image is visible from the dominant channel at a pixel. Events
 * are posted with their own post(), and the tests idle or waitFor the main looper before checking
 * views and presenter state.
 */
package com.app.photovideomakerex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.Emoticon;
import com.app.photovideomakerex.Pojo.Filter;
import com.app.photovideomakerex.Pojo.Frame;
import com.app.photovideomakerex.RecordView.main.Processor_Canvas.Dynamic_Canvas_Processor;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import unnamed.CircleProgressDrawable;
import unnamed.EmoticonTransferEvent;
import unnamed.FilterEvent;
import unnamed.FrameEvent;
import unnamed.Param;
import unnamed.ParamHolder;
import unnamed.TextEvent;
import unnamed.TextSticker;
import unnamed.TextStickerView2;
import unnamed.TextTransferEvent;
import unnamed.TimeEvent;
import unnamed.TransitionEvent;

/**
 * The preview screen with three images in the application's list: the slideshow, play/pause,
 * the edit menu and the event handlers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreViewActivityTest {
    /**
     * Holds the image files for one test and removes them afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    ActivityController<PreViewActivity> controller;
    PreViewActivity activity;

    /**
     * A gradient in one colour channel, so a zoom changes the pixels.
     */
    String image(int shift) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // 60 + 2x + y runs from 60 to 249, inside one byte, so each image stays within its
                // own channel; the top byte makes it opaque.
                bitmap.setPixel(x, y, 0xFF000000 | ((60 + 2 * x + y) << shift));
            }
        }
        File file = folder.newFile();
        // Compressed in memory: the native graphics cannot reach a FileOutputStream's descriptor.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument does not change the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Files.write(file.toPath(), bytes.toByteArray());
        return file.getPath();
    }

    @Before
    public void setUp() throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image(16));
        paths.add(image(8));
        paths.add(image(0));
        // Cleared first so the list holds exactly these three images.
        PhotoVideoApplication.getAppInstance().getImageList().clear();
        PhotoVideoApplication.getAppInstance().addImages(paths);
        controller = Robolectric.buildActivity(PreViewActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Idles the main looper until the condition holds (clicks and Glide hand work over threads).
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds of 10 ms, about 3 s; idle() runs tasks due now without moving the
        // looper's clock.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held.
        assertTrue(condition.call());
    }

    Bitmap frame() {
        // A copy, so frames drawn later do not change the snapshot the test holds.
        return activity.showView.bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    Bitmap render(int time) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Draws time ms of the show into a 100 × 100 bitmap, independent of where playback stands.
        activity.presenter.composer.renderFrame(time, bitmap);
        return bitmap;
    }

    @Test
    public void slideshowPlaysTheImagesFrameAfterFrame() {
        Bitmap first = frame();
        idleFor(400);
        Bitmap next = frame();
        // After 400 ms the frame differs, though the first image is still showing.
        assertFalse(first.sameAs(next));
        assertEquals(activity.showLayout.getWidth(), activity.showLayout.getHeight());
        int centre = next.getPixel(next.getWidth() / 2, next.getHeight() / 2);
        // A red centre with no green means the first image.
        assertTrue(Color.red(centre) > 100 && Color.green(centre) == 0);
        // The first image shows 3 s, the transition 1 s, then the second image.
        idleFor(4000);
        Bitmap second = frame();
        centre = second.getPixel(second.getWidth() / 2, second.getHeight() / 2);
        assertTrue(Color.green(centre) > 100 && Color.red(centre) == 0);
    }

    @Test
    public void showClickPausesAndResumes() throws Exception {
        final View playView = activity.findViewById(R.id.play_view);
        assertEquals(View.GONE, playView.getVisibility());
        // A click on the show pauses it and shows the play view; the change goes through the
        // looper, hence the wait.
        activity.findViewById(R.id.show_layout).performClick();
        waitFor(() -> playView.getVisibility() == View.VISIBLE);
        Bitmap paused = frame();
        idleFor(500);
        // While paused, 500 ms passes with no new frame.
        assertTrue(paused.sameAs(frame()));

        activity.findViewById(R.id.show_layout).performClick();
        waitFor(() -> playView.getVisibility() == View.GONE);
        idleFor(500);
        assertFalse(paused.sameAs(frame()));
    }

    @Test
    public void tabClickOpensTheMenuAndOutsideTouchClosesIt() {
        View pager = activity.findViewById(R.id.edit_menu_view_pager);
        SmartTabLayout tabs = activity.findViewById(R.id.smart_tab_layout);
        assertEquals(View.GONE, pager.getVisibility());
        // Tab 1 opens the edit menu's pager.
        tabs.getTabAt(1).performClick();
        idleFor(100);
        assertEquals(View.VISIBLE, pager.getVisibility());

        long now = SystemClock.uptimeMillis();
        // A down touch at (5, 5) on the screen's lin view closes the menu.
        activity.findViewById(R.id.lin).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, pager.getVisibility());
    }

    @Test
    public void frameEventPutsTheFrameOverTheShow() throws Exception {
        new FrameEvent(new Frame("frames/frame_1.png")).post();
        // The frame is loaded off the click, so the test waits for the drawable; the path is also
        // kept for recording.
        waitFor(() -> activity.frameView.getDrawable() != null);
        assertEquals("frames/frame_1.png", activity.presenter.recordController.overlayPath);

        // A frame with no path leaves a drawable with no bitmap and clears the recording overlay.
        new FrameEvent(new Frame((String) null)).post();
        assertEquals(null, ((BitmapDrawable) activity.frameView.getDrawable()).getBitmap());
        assertEquals(null, activity.presenter.recordController.overlayPath);
    }

    @Test
    public void transitionAndTimeEventsChangeTheShow() {
        // Half-way through the first transition the default wipe keeps the first image in the
        // middle strip only.
        Bitmap wipe = render(3500);
        // 3500 ms is half-way through the 3000 to 4000 ms transition; at (10, 50), near the left
        // edge, the second image already shows.
        assertTrue(Color.green(wipe.getPixel(10, 50)) > 50);
        new TransitionEvent(Dynamic_Canvas_Processor.Style.TopBottomToCenter).post();
        idleFor(10);
        Bitmap topBottom = render(3500);
        // After the top-and-bottom style the middle row keeps the first image, while the top at
        // (50, 10) already shows the second.
        assertTrue(Color.red(topBottom.getPixel(10, 50)) > 50);
        assertTrue(Color.green(topBottom.getPixel(50, 10)) > 50);
        // Half-way through a circle sweep the next image covers the right half.
        new FilterEvent(new Filter(CircleProgressDrawable.class, 0)).post();
        Bitmap circle = render(3500);
        assertTrue(Color.green(circle.getPixel(75, 50)) > 50);
        assertTrue(Color.red(circle.getPixel(25, 50)) > 50);

        assertTrue(Color.red(render(1500).getPixel(50, 50)) > 100);
        new TimeEvent(1000).post();
        idleFor(10);
        // At 1000 ms per image: the first runs 0 to 1000, the transition 1000 to 2000, and the
        // second 2000 to 3000, so 2500 is green.
        assertTrue(Color.green(render(2500).getPixel(50, 50)) > 100);
        // Three images and two transitions at 1000 ms each: 5000 ms.
        assertEquals(1000 * 3 + 1000 * 2, activity.presenter.composer.getVideoDuration());
    }

    @Test
    public void emoticonEventsAddAndRemoveAnEmoticon() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("\uD83C\uDF82");
        // Rewinds the parcel so the Emoticon is read from the string just written.
        parcel.setDataPosition(0);
        ParamHolder event = new ParamHolder();
        event.setParam(new Param(Emoticon.CREATOR.createFromParcel(parcel)));
        event.post();
        idleFor(10);
        assertEquals(1, activity.emoticonStickerView.getChildCount());

        // Each emoticon view is tagged with its Long id, which the transfer event uses to find it;
        // a null with it removes the view.
        long id = (Long) activity.emoticonStickerView.getChildAt(0).getTag();
        new EmoticonTransferEvent(id, null).post();
        idleFor(10);
        assertEquals(0, activity.emoticonStickerView.getChildCount());
    }

    @Test
    public void textEventsAddAndChangeAText() {
        TextSticker sticker = new TextSticker();
        sticker.setId(7L);
        sticker.setText("Happy");
        sticker.setTextColor(Color.YELLOW);
        TextEvent event = new TextEvent();
        event.setTextSticker(sticker);
        event.post();
        idleFor(10);
        TextStickerView2 textView = (TextStickerView2) activity.textStickerView.getChildAt(0);
        assertEquals("Happy", textView.getText());

        TextSticker changed = new TextSticker();
        changed.setText("Birthday");
        changed.setTextColor(Color.RED);
        // The id 7 matches the first sticker, so its existing view is updated; the asserts run
        // without idling the looper.
        new TextTransferEvent(7L, changed).post();
        assertEquals("Birthday", textView.getText());
        assertEquals(Color.RED, textView.getTextColor());
    }
}
