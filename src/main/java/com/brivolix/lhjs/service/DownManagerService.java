/*
 * Queues APK downloads requested by "downManager" broadcasts and reports their progress. Each
 * broadcast becomes a DownManagerBean appended to a synchronized list and is started at once
 * through the okserver DownloadManager. That manager's listener writes state and percent back into
 * the same bean, and a finished file goes to AppInstaller.installApk. A background thread started
 * in onCreate broadcasts the whole list as "downManagerUpdate" every 500 ms while it is non-empty.
 * It empties the list once every entry is in state 4 or 5, and it stops when onDestroy clears
 * isRunning.
 */
package com.brivolix.lhjs.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;
import com.brivolix.lhjs.bean.DownManagerBean;
import com.brivolix.lhjs.utils.app.AppInstaller;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownManagerService extends Service {

    /**
     * Shared by the receiver, the polling thread and the download callbacks; each callback reaches
     * its entry by the index captured when its task was added.
     */
    private List<DownManagerBean> list;
    /**
     * Volatile so the polling thread sees the false written by onDestroy on the main thread.
     */
    private volatile boolean isRunning;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("downManager")) {
                DownManagerBean bean = new DownManagerBean();
                bean.setAppName(intent.getStringExtra("appName"));
                bean.setListPos(intent.getIntExtra("listPos", 0));
                bean.setUrl(intent.getStringExtra("url"));
                // -1 marks a queued entry that has not yet reported progress; the download
                // callbacks later set 1, 4 or 5.
                bean.setDownState(-1);
                list.add(bean);
                // The new bean is always last, so its index is size - 1; for example, with two
                // entries already present it starts as position 2.
                downLoadApk(list, list.size() - 1);
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        resBroadCast();
        list = Collections.synchronizedList(new ArrayList<DownManagerBean>());
        isRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    // synchronizedList locks on itself, so holding this lock keeps the receiver's
                    // add and the finish and error callbacks from changing the list while it is
                    // sent and scanned.
                    synchronized (list) {
                        if (list.size() > 0) {
                            Intent intent = new Intent("downManagerUpdate");
                            // The synchronized list itself goes into the intent; it is
                            // Serializable because the wrapped ArrayList is.
                            intent.putExtra("downList", (Serializable) list);
                            sendBroadcast(intent);

                            // isClear stays true only if every entry is 5 (set by onFinish) or 4
                            // (set by onError); for example, states [5, 4] clear the list, but [5,
                            // 1] keep it.
                            boolean isClear = true;
                            for (int i = 0; i < list.size(); i++) {
                                if (!(list.get(i).getDownState() == 5 || list.get(i).getDownState() == 4)) {
                                    isClear = false;
                                }
                            }
                            if (isClear) {
                                // Clearing happens after the broadcast, so receivers see the final
                                // states once before the list empties.
                                list.clear();
                            }


                        }
                    }
                    try {
                        // The sleep is outside the lock, so the receiver and callbacks can update
                        // the list between polls.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void resBroadCast() {
        IntentFilter intentFilter = new IntentFilter("downManager");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 added the exported flag for runtime receivers; RECEIVER_NOT_EXPORTED
            // keeps broadcasts from other apps from reaching this one.
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the flag ends the polling loop after its current sleep.
        isRunning = false;
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * pos is the bean's index in list and is captured by the listener, so every callback updates
     * that same slot.
     */
    public void downLoadApk(final List<DownManagerBean> list, final int pos) {
        final DownloadManager downloadManager = DownloadManager.getInstance();
        //同一个URL下载任务防重复
        downloadManager.setTargetFolder("/sdcard/");
        downloadManager.removeTask(list.get(pos).getUrl());
        GetRequest request = OkGo.get(list.get(pos).getUrl())
                .cacheMode(CacheMode.NO_CACHE);
        // The saved file name is the app name plus ".apk", placed in the target folder set above.
        downloadManager.addTask(list.get(pos).getAppName() + ".apk", list.get(pos).getUrl(), request, new DownloadListener() {
            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                // getProgress is a fraction; for example, 0.423 becomes 42. A value of 0 leaves
                // the entry at its queued state -1.
                int pro = (int) (downloadInfo.getProgress() * 100);
                if (pro > 0) {
                    list.get(pos).setDownState(1);
                    list.get(pos).setDownTag(pro);
                }
            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                synchronized (list) {
                    // State 5 with a tag of 0 lets the polling thread count this entry as done.
                    list.get(pos).setDownState(5);
                    list.get(pos).setDownTag(0);
                    // Installation starts from the downloaded file's path before the task is
                    // removed.
                    AppInstaller.installApk(getApplicationContext(), downloadInfo.getTargetPath());
                    if (pos < list.size()) {
                        downloadManager.removeTask(list.get(pos).getUrl());
                    }
                }
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                synchronized (list) {
                    // State 4 also counts as done for the polling thread, so a failed entry does
                    // not hold the list open.
                    list.get(pos).setDownState(4);
                    list.get(pos).setDownTag(0);
                    downloadManager.removeTask(list.get(pos).getUrl());
                    Intent intent = new Intent("downManagerError");
                    // The error text joins the app name with the listener's message.
                    intent.putExtra("error", list.get(pos).getAppName() + "下载错误:" + errorMsg);
                    getApplicationContext().sendBroadcast(intent);
                }
            }
        });
    }
}
