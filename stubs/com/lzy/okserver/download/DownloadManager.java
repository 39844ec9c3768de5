/*
 * Stand-in for OkServer 1.x's com.lzy.okserver.download.DownloadManager (not served): downloads a
 * request's body into the target folder through okhttp3, reporting progress on the main thread.
 */
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadManager {
    private static DownloadManager instance;
    private final Map<String, DownloadInfo> tasks = new HashMap<>();
    private String targetFolder;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    /** Unless set, the app's own download folder. */
    public String getTargetFolder() {
        // Falls back to the app's external downloads directory, else its internal files directory,
        // whereas OkServer defaults to a download folder at the root of external storage.
        if (targetFolder == null) {
            File dir = OkGo.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            targetFolder = (dir != null ? dir : OkGo.getContext().getFilesDir()).getAbsolutePath();
        }
        return targetFolder;
    }

    /** Starts downloading request into fileName (or the URL's file name when empty) under taskKey. */
    public void addTask(String fileName, String taskKey, BaseRequest request, final DownloadListener listener) {
        final DownloadInfo info = new DownloadInfo();
        info.taskKey = taskKey;
        info.targetFolder = getTargetFolder();
        info.fileName = TextUtils.isEmpty(fileName) ? Uri.parse(request.getUrl()).getLastPathSegment() : fileName;
        if (TextUtils.isEmpty(info.fileName)) info.fileName = String.valueOf(taskKey.hashCode());
        // A repeated key replaces the stored task and starts a second download, whereas OkServer
        // reuses the task already kept under that key.
        synchronized (tasks) {
            tasks.put(taskKey, info);
        }
        final OkGo okGo = OkGo.getInstance();
        info.call = request.getCall();
        info.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(call, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    error(call, "服务器响应码:" + response.code(), null);
                    return;
                }
                File file = new File(info.getTargetPath());
                file.getParentFile().mkdirs();
                info.totalLength = response.body().contentLength();
                int shown = -1;
                // Always writes from the first byte over any earlier file, whereas OkServer can
                // resume a partial download with a Range header.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        info.downloadLength += len;
                        if (info.totalLength > 0) info.progress = info.downloadLength * 1f / info.totalLength;
                        // One report per whole percent.
                        if ((int) (info.progress * 100) != shown) {
                            shown = (int) (info.progress * 100);
                            okGo.deliver(call, false, () -> listener.onProgress(info));
                        }
                    }
                } catch (IOException e) {
                    error(call, e.getMessage(), e);
                    return;
                }
                info.progress = 1;
                okGo.deliver(call, true, () -> {
                    synchronized (tasks) {
                        tasks.remove(info.taskKey);
                    }
                    listener.onFinish(info);
                });
            }

            private void error(Call call, final String msg, final Exception e) {
                okGo.deliver(call, true, () -> {
                    synchronized (tasks) {
                        tasks.remove(info.taskKey);
                    }
                    listener.onError(info, msg, e);
                });
            }
        });
    }

    /** Stops the task and deletes what it downloaded. */
    public void removeTask(String taskKey) {
        DownloadInfo info;
        synchronized (tasks) {
            info = tasks.remove(taskKey);
        }
        if (info == null) return;
        info.call.cancel();
        new File(info.getTargetPath()).delete();
    }
}
