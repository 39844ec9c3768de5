/*
 * Stand-in for the update_app library's OkGoUpdateHttpUtil (repackaged vector UpdateAppManager
 * demo, not served): the HttpManager that downloads through OkGo and OkServer.
 */
package update_app.http;

import com.lzy.okgo.OkGo;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;

import update_app.HttpManager;

/**
 * Only the download is implemented here; the library's version also implements HttpManager's
 * asynchronous GET and POST requests.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        DownloadManager downloadManager = DownloadManager.getInstance();
        downloadManager.setTargetFolder(path);
        callback.onBefore();
        downloadManager.addTask(fileName, url, OkGo.get(url), new DownloadListener() {
            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                callback.onProgress(downloadInfo.getProgress(), downloadInfo.getTotalLength());
            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                callback.onResponse(new File(downloadInfo.getTargetPath()));
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                callback.onError(errorMsg);
            }
        });
    }
}
