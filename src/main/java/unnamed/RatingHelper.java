/*
 * Opens the app's store page through an ACTION_VIEW intent built from the package name. It first
 * checks the preference, so users who have already rated are not sent to the store again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.photovideomakerex.PhotoVideoApplication;

/**
 * Asks for a rating after a saved video: opens the app's store page, unless the user has rated
 * already (the "ratingGiven" preference the home screen's rating dialog sets).
 */
public class RatingHelper {

    public void show() {
        Context context = PhotoVideoApplication.getAppInstance().getApplicationContext();
        if (new PreferenceStore(context).getBoolean("ratingGiven", false)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed because the intent starts from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no store on this device
        }
    }
}
