/*
 * Runs the app from the splash screen to the first screen it opens, and prints what each of them
 * shows. It grants the permissions that the permission screen asks for, sets up the splash, and
 * waits in real time for its delay thread. It then builds whichever activity the splash started,
 * from that intent. printTexts walks the decor view depth-first and prints visible non-empty
 * texts, or the content description of clickable views.
 */
package com.app.photovideomakerex;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.photovideomakerex.Activity.RequestPermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;

/**
 * Starts the app under Robolectric, its host here, and does the host's part only: the application
 * is created from the manifest, the launcher activity is launched, the clock runs, and the activity
 * that shows is printed with its visible texts. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        // The user grants what the permission screen asks for.
        Shadows.shadowOf(app).grantPermissions(RequestPermissionsActivity.permissions);
        // setup drives the activity through create, start and resume and makes it visible.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        print(splash.get());
        // The splash waits on its own thread, then posts to the main thread.
        Thread.sleep(5500);
        // Real sleep is needed because the splash waits on its own thread. Idling afterwards
        // delivers what it posted.
        Shadows.shadowOf(getMainLooper()).idle();
        // Read from the application's shadow. If the splash started nothing, this is null and the
        // next line throws.
        android.content.Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Shadows.shadowOf(getMainLooper()).idle();
        print(home);
    }

    private static void print(Activity activity) {
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // An invisible view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints that text. Any other clickable view with a content
        // description prints it in brackets, so icon buttons still show.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.isClickable() && view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        // Children are visited in index order, so output follows the layout's drawing order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
