/*
 * Stand-in for OkServer 1.x's com.lzy.okserver.download.DownloadInfo (not served): the state of one
 * download task.
 */
package com.lzy.okserver.download;

import java.io.File;

import okhttp3.Call;

public class DownloadInfo {
    String taskKey;
    String fileName;
    String targetFolder;
    long totalLength;
    long downloadLength;
    float progress;
    Call call;

    /** Downloaded share, from 0 to 1. */
    public float getProgress() {
        return progress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getTargetPath() {
        return new File(targetFolder, fileName).getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }
}
