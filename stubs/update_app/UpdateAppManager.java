/*
 * Stand-in for the update_app library's UpdateAppManager (repackaged vector UpdateAppManager, not
 * served): the download entry the app calls.
 */
package update_app;

import android.content.Context;

import update_app.server.DownloadService;

public class UpdateAppManager {

    /** Downloads bean's APK into its target path, reporting to callback on the main thread. */
    public static void download(Context context, UpdateAppBean bean, DownloadService.DownloadCallback callback) {
        DownloadService.startDownload(context, bean, callback);
    }
}
