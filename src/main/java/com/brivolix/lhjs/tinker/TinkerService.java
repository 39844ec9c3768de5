/*
 * Runs a short-lived patch check: each start posts UPDATE_PATCH to a handler, which posts the
 * versionCode to the repair endpoint. A reply whose target code is above 1 stores the patch URL
 * and MD5 in fields and posts DOWNLOAD_PATCH. The download is then verified against that MD5
 * before being handed to TinkerManager.loadPatch. Every outcome shown, whether a missing reply, a
 * low target, an HTTP error, a download error, a checksum mismatch or a loaded patch, ends with
 * stopSelf.
 */
package com.brivolix.lhjs.tinker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.TinkerAppRepairBean;
import com.brivolix.lhjs.util.MyLog;
import com.brivolix.lhjs.util.app.AppHelper;
import com.brivolix.lhjs.util.log.LogUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TinkerService extends Service {


    /**
     * Handler message that starts the download using mUrl and mMD5.
     */
    private static final int DOWNLOAD_PATCH = 0x01;

    /**
     * Handler message that asks the server for patch info; sent on every start command.
     */
    private static final int UPDATE_PATCH = 0x02;
    /**
     * Written in checkPatchInfo before DOWNLOAD_PATCH is posted and read by downloadPatch, so the
     * download must never run before a successful check.
     */
    private String mUrl;

    /**
     * Expected checksum from the server; a null value makes the check in onFinish fail.
     */
    private String mMD5;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service after it is killed, so
        // an interrupted check simply ends.
        mHandler.sendEmptyMessage(UPDATE_PATCH);
        return START_NOT_STICKY;
    }

    public TinkerService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Any exception from startService is printed and swallowed, so callers get no sign that the
     * check did not start.
     */
    public static void runTinkerService(Context context) {
        try {
            Intent in = new Intent(context, TinkerService.class);
            context.startService(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created without an explicit Looper, so it uses the Looper of the thread that builds the
     * service, the main thread, and both steps run there in order.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case DOWNLOAD_PATCH:
                    downloadPatch();
                    break;
                case UPDATE_PATCH:
                    checkPatchInfo();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 获取补丁信息
     */

    private void checkPatchInfo() {
        PackageInfo packageInfo = AppHelper.getMyPackageInfo(this);
        // The body sent is a JSON object with packageName and versionCode, the code being sent as
        // a string, for example "12".
        HashMap<String, String> params = new HashMap<>();
        params.put("packageName", "com.brivolix.lhjs");
        params.put("versionCode", packageInfo.versionCode + "");
        JSONObject js = new JSONObject(params);
        OkGo.post(UrlUtil.getConfigApkRepair())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<TinkerAppRepairBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<TinkerAppRepairBean> msg, Call call, Response response) {
                        if (msg.getData()!=null){
                            LogUtils.d(MyLog.LOG_TINKER,"目标版本"+msg.getData().getTargetCode()+",当前版本1");
                            // The target is compared with the constant 1, not with the versionCode
                            // sent, for example targetCode 3 downloads while 1 or 0 stops the
                            // service.
                            if (msg.getData().getTargetCode()>1){
                                mMD5 = msg.getData().getFileMd5();
                                mUrl = msg.getData().getAppLinkUrl();
                                // The fields are set before the message is posted, so
                                // downloadPatch, which runs later on the handler, reads these
                                // values.
                                mHandler.sendEmptyMessage(DOWNLOAD_PATCH);
                            } else {
                                TinkerService.this.stopSelf();
                            }
                        }else {
                            TinkerService.this.stopSelf();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        TinkerService.this.stopSelf();
                    }
                });
    }



    private void downloadPatch() {
        DownloadManager downloadManager = DownloadManager.getInstance();
        // Any existing task keyed by the same URL is removed first, so the new request replaces it
        // instead of colliding with it.
        downloadManager.removeTask(mUrl);
        GetRequest request = OkGo.get(mUrl).cacheMode(CacheMode.NO_CACHE);
        downloadManager.addTask("", mUrl, request, new DownloadListener() {
            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                LogUtils.d(MyLog.LOG_TINKER,downloadInfo.getProgress()+"");
            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                String patchPath = downloadInfo.getTargetPath();
                String patchMd5 = fileMd5(patchPath);
                // The file's lowercase hex digest is matched case-insensitively against the
                // trimmed server value, so " ABC… " and "abc…" compare equal; a null on either
                // side rejects the patch.
                if (patchMd5 == null || mMD5 == null || !patchMd5.equalsIgnoreCase(mMD5.trim())) {
                    LogUtils.d(MyLog.LOG_TINKER,"补丁md5校验失败");
                    TinkerService.this.stopSelf();
                    return;
                }
                TinkerManager.loadPatch(patchPath);
                LogUtils.d(MyLog.LOG_TINKER,"开始安装");
                TinkerService.this.stopSelf();
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                LogUtils.d(MyLog.LOG_TINKER,downloadInfo.getProgress()+"异常");
                TinkerService.this.stopSelf();
            }
        });

    }

    /**
     * Reads the file in 8 KB chunks and renders each digest byte as two lowercase hex digits, for
     * example byte -1 becomes 255 and then "ff", giving 32 characters. A null path or any
     * exception returns null, and the stream is closed in every case.
     */
    private static String fileMd5(String path) {
        if (path == null) {
            return null;
        }
        FileInputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


}
