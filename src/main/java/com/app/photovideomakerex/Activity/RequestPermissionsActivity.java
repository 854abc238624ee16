/*
 * Makes sure storage and internet permissions are granted before another screen runs. A screen
 * calls redirectIfDenied. If any permission is missing, that screen finishes and starts this
 * activity, saving its own intent in the "previous_intent" extra. This activity requests all three
 * permissions with request code 1. When every one is granted, it relaunches the saved intent
 * without animation. Otherwise it asks again, or closes once a denial can no longer be asked
 * about.
 */
package com.app.photovideomakerex.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;

public class RequestPermissionsActivity extends Activity {
    /**
     * The same array is used both to check and to request, so adding a permission here covers
     * both.
     */
    public static String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET"};
    public Intent previousIntent;

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermissions(Context context) {
        // hasPermissions stops at the first permission that is not granted. The trace section is
        // ended in finally, even on that early return.
        Trace.beginSection("hasPermission");
        try {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Returns true when the caller has been finished and replaced by this activity, so the caller
     * can skip the rest of its setup.
     */
    public static boolean redirectIfDenied(Activity activity) {
        if (!hasPermissions(activity)) {
            Intent intent = new Intent(activity, RequestPermissionsActivity.class);
            intent.putExtra("previous_intent", activity.getIntent());
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * An empty result array counts as all granted.
     */
    public final boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void requestAppPermissions() {
        Trace.beginSection("requestPermissions");
        requestPermissions(permissions, 1);
        Trace.endSection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previousIntent = (Intent) getIntent().getExtras().get("previous_intent");
        requestAppPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (allGranted(grantResults)) {
            // setFlags replaces any flags the saved intent had. Together with
            // overridePendingTransition(0, 0), it makes the return to the original screen show no
            // transition.
            previousIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(previousIntent);
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // A denial asks again until every permission is granted; one that the system no longer
        // asks for ("don't ask again") closes this screen instead.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permissions[i])) {
                finish();
                return;
            }
        }
        requestAppPermissions();
    }
}
