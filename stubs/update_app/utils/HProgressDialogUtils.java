/*
 * Stand-in for the update_app library's HProgressDialogUtils (repackaged vector UpdateAppManager
 * demo, not served): closes the download progress dialog, if one is up.
 */
package update_app.utils;

import android.app.ProgressDialog;

public class HProgressDialogUtils {
    private static ProgressDialog sHorizontalProgressDialog;

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
