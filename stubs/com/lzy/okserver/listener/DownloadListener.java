/*
 * Stand-in for OkServer 1.x's com.lzy.okserver.listener.DownloadListener (not served). Called on
 * the main thread.
 */
package com.lzy.okserver.listener;

import com.lzy.okserver.download.DownloadInfo;

public abstract class DownloadListener {

    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);
}
