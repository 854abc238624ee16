/*
 * Tests the splash screen's timing against real time. launch records the moment the activity is
 * created, because the splash's delay thread starts from there. runAt sleeps until a given offset
 * from that moment and then idles the main looper, so anything the thread posted by then runs
 * before the test asserts. Offline the splash opens AdActivity after about one second. Online it
 * waits about five seconds, shows a loaded interstitial, and moves on only when that ad closes.
 */
package com.app.photovideomakerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.app.photovideomakerex.Activity.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PreviewAdManager;

/**
 * The start and the splash screen: real Application, launcher, delay, interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private long start;

    // creates the activity, notes when its delay thread started, and shows it
    private <T extends Activity> T launch(ActivityController<T> controller) {
        controller.create();
        // Measured after create and before the remaining lifecycle steps, so offsets count from
        // the point where the delay starts.
        start = System.currentTimeMillis();
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static void runAt(long start, long ms) throws InterruptedException {
        // Math.max keeps the sleep at zero when the target moment has already passed.
        Thread.sleep(Math.max(0, start + ms - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when no activity has been started, so a test can assert that the splash is
        // still waiting.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appStartsAndOfflineSplashOpensAdActivityAfterOneSecond() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, PhotoVideoApplication.getAppInstance());
        assertTrue(PreviewAdManager.getInstance().getSaveAd() != null);
        // With no active network the splash takes the offline path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds the activity named by the manifest's launcher intent, which checks that
        // SplashScreen is the entry point.
        Activity splash = launch(Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch));
        assertTrue(splash instanceof SplashScreen);

        runAt(start, 600);
        // At 600 ms nothing has opened. By 1600 ms the one-second delay has passed and AdActivity
        // is started.
        assertNull(next(splash));
        runAt(start, 1600);
        assertEquals(AdActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineSplashWaitsFiveSecondsAndShowsLoadedAdFirst() throws Exception {
        SplashScreen splash = launch(Robolectric.buildActivity(SplashScreen.class));
        // the test's own call hands in a loaded interstitial
        splash.mInterstitialAd.onAdLoaded();

        // At 1.6 s an online splash is still waiting, unlike the offline one.
        runAt(start, 1600);
        assertNull(next(splash));
        runAt(start, 5600);
        // At 5.6 s the loaded interstitial is showing, and no screen opens until it is closed.
        assertTrue(splash.mInterstitialAd.showing);
        assertNull(next(splash));

        splash.mInterstitialAd.close();
        assertEquals(AdActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }
}
