/*
 * Robolectric tests for the preview screen's ads. Setup writes a 32 by 32 red PNG into the app's
 * files directory and adds it to the application's image list, so every PreViewActivity built
 * afterwards has one image. The first test marks the interstitial as loaded and clicks save, then
 * checks that the interstitial is shown before any frame recorder exists, and that closing it
 * creates the recorder and the video file. The second test uses the shared PreviewAdManager's
 * music loader. A delivered native ad survives a plain Activity's destruction, is destroyed with a
 * PreViewActivity, and a new preview makes the same callback receive the next ad.
 */
package com.app.photovideomakerex.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.ImageData;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdLoader;
import unnamed.NativeAdSource;
import unnamed.PreviewAdManager;
import unnamed.TimeEvent;

/**
 * The preview's ads: its interstitial before saving, and the native ad loaders that follow its
 * lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreViewAdsTest {

    @Before
    public void setUp() throws Exception {
        PhotoVideoApplication app = PhotoVideoApplication.getAppInstance();
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The PNG is lossless, so the quality argument of 100 has no effect on the pixels written.
        File file = new File(app.getFilesDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageData image = new ImageData();
        image.setImagePath(file.getPath());
        // The image is added before any activity is built, so the preview reads a non-empty list
        // when it starts.
        app.getImageList().add(image);
    }

    /** A loaded interstitial shows on save, and the recording starts only when it closes. */
    @Test
    public void saveShowsLoadedInterstitialAndRecordsWhenItCloses() throws Exception {
        PreViewActivity activity = Robolectric.buildActivity(PreViewActivity.class).setup().get();
        // The main looper is idled right after posting, so the event's handling has run before the
        // interstitial is marked loaded.
        new TimeEvent(200).post();
        shadowOf(getMainLooper()).idle();
        // Calling onAdLoaded directly stands in for the ad network's callback, which makes the
        // interstitial ready to show on save.
        activity.interstitialAd.onAdLoaded();

        activity.findViewById(R.id.save_view).performClick();
        // the click is handed to a worker thread, which posts it back to the main thread
        for (int i = 0; i < 300 && !activity.interstitialAd.showing; i++) {
            // This polls up to 300 times at 10 ms, about 3 s, and idles the looper each round so
            // the runnable posted back from the worker can run.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(activity.interstitialAd.showing);
        // A null recorder shows that recording has not started while the ad is on screen.
        assertNull(activity.presenter.recordController.frameRecorder);

        activity.interstitialAd.close();
        assertNotNull(activity.presenter.recordController.frameRecorder);
        File video = new File(activity.presenter.recordController.outputPath);
        // This waits up to 3000 rounds of 20 ms, about 60 s, without idling the main looper, until
        // the output file appears on disk.
        for (int i = 0; i < 3000 && !video.exists(); i++) {
            Thread.sleep(20);
        }
        assertTrue(video.exists());
    }

    /** Leaving the preview stops the loaders; coming back asks again. Other activities don't. */
    @Test
    public void loadersFollowThePreviewLifecycle() {
        PreviewAdManager manager = PreviewAdManager.getInstance();
        AdLoader music = manager.getMusicAd();
        List<UnifiedNativeAd> loaded = new ArrayList<>();
        // Every ad delivered for this request is appended to loaded, so the list records the order
        // of deliveries across activities.
        music.load(loaded::add);
        UnifiedNativeAd shown = new UnifiedNativeAd("shown", null, "Open", null, null, null, null);
        // deliver hands the ad to the loader waiting on the music unit, which passes it to the
        // callback above.
        NativeAdSource.deliver(music.adUnitId, shown);

        // Creating and destroying an unrelated Activity must leave the delivered ad alive.
        Robolectric.buildActivity(Activity.class).setup().destroy();
        assertFalse(shown.destroyed);
        ActivityController<PreViewActivity> preview = Robolectric.buildActivity(PreViewActivity.class).setup();
        // Only the preview's own pause, stop and destroy sequence destroys the ad it was showing.
        preview.pause().stop().destroy();
        assertTrue(shown.destroyed);

        // A fresh preview makes the loader request again, so the next delivery reaches the same
        // callback and loaded ends as shown followed by again.
        Robolectric.buildActivity(PreViewActivity.class).setup();
        UnifiedNativeAd again = new UnifiedNativeAd("again", null, "Open", null, null, null, null);
        NativeAdSource.deliver(music.adUnitId, again);
        assertEquals(Arrays.asList(shown, again), loaded);
    }
}
