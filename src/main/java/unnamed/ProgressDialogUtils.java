/*
 * Keeps the open dialog in one static field that show and dismiss share. A new dialog always
 * replaces the old one. Because it cannot be cancelled, the user cannot close it, so every show
 * must be paired with a later dismiss.
 */
package unnamed;

import android.app.Activity;

/**
 * One modal "please wait" dialog for the whole app: show(activity) opens it over that activity
 * and dismiss() closes whichever one is open.
 */
public class ProgressDialogUtils {

    public static android.app.ProgressDialog dialog;

    /**
     * An open dialog is closed first, so at most one is shown.
     */
    public static void show(Activity activity) {
        dismiss();
        dialog = new android.app.ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Safe to call when no dialog is open, or when its activity is already gone.
     */
    public static void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when dismiss threw, so the next show starts from nothing and no closed
        // activity stays referenced.
        dialog = null;
    }
}
