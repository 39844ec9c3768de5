/*
 * Stand-in for the update_app library's HttpManager (a repackaged copy of vector's
 * UpdateAppManager, not served): how the update is downloaded.
 */
package update_app;

import java.io.File;

public interface HttpManager {

    /** Downloads url into path/fileName, reporting to callback on the main thread. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        void onBefore();

        /** progress from 0 to 1 of total bytes. */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
