/*
 * Stand-in for the update_app library's DownloadService (repackaged vector UpdateAppManager, not
 * served): runs the APK download through the bean's HttpManager and reports to a DownloadCallback.
 * It is a plain class here, not an Android service.
 */
package update_app.server;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

import update_app.HttpManager;
import update_app.UpdateAppBean;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress from 0 to 1 of totalSize bytes. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** true: install the downloaded APK now. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Before installing: true when the caller installs file itself. */
        boolean onInstallAppAndAppOnForeground(File file);
    }

    public static void startDownload(final Context context, UpdateAppBean bean, final DownloadCallback callback) {
        String url = bean.getApkFileUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) fileName = "update.apk";
        bean.getHttpManager().download(url, bean.getTargetPath(), fileName, new HttpManager.FileCallback() {
            private long max = -1;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (total != max) {
                    max = total;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                if (callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                    install(context, file);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /** Opens the system installer on the APK (from Android 7 through FileProvider "<package>.fileprovider"). */
    static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
