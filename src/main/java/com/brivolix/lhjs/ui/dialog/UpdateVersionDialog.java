/*
 * Shows an app update prompt built from an UpdateVersionBean and downloads the new APK when the
 * user accepts. onCreate fills in the date, versions and remark. It then picks a button layout
 * from bean.getResult(): 1 keeps the update/cancel row, and any other value hides that row and
 * leaves only rlUpdateTwo. Either update button passes the APK URL through Util.obsAddMac to
 * onlyDownload. onlyDownload picks a cache directory and hands the download to UpdateAppManager.
 * Its callback shows and advances npb, and dismisses the dialog when the download finishes or
 * fails. onKeyDown keeps the dialog up on back when the result is 2.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.UpdateVersionBean;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.MyLog;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.app.AppHelper;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.io.File;

import update_app.UpdateAppBean;
import update_app.UpdateAppManager;
import update_app.http.OkGoUpdateHttpUtil;
import update_app.server.DownloadService;
import update_app.utils.HProgressDialogUtils;
import update_app.view.NumberProgressBar;

public class UpdateVersionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Supplies both the displayed text and the APK URL. getData() is dereferenced in onCreate and
     * onClick, so it must be non-null.
     */
    private UpdateVersionBean bean;

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_updateVersion)
    TextView tvUpdateVersion;
    @Bind(R.id.tv_nowVersion)
    TextView tvNowVersion;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_update)
    TextView tvUpdate;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_updateTwo)
    TextView tvUpdateTwo;
    @Bind(R.id.ll_update)
    LinearLayout llUpdate;
    @Bind(R.id.rl_updateTwo)
    RelativeLayout rlUpdateTwo;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;
    @Bind(R.id.rl_cancle)
    RelativeLayout rlCancle;
    @Bind(R.id.npb)
    NumberProgressBar npb;

    public UpdateVersionDialog(Context context, int themeResId, UpdateVersionBean bean) {
        super(context, themeResId);
        this.bean = bean;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updateversion);

        // Must follow setContentView, because the binder looks the ids up in the dialog's content
        // view.
        ButterKnife.bind(this);

        rlCancle.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        rlUpdateTwo.setOnClickListener(this);
        tvDate.setText("更新时间："+ DateUtil.longToStr(bean.getData().getCreateTime(),"yyyy-MM-dd"));
        tvUpdateVersion.setText("更新版本："+bean.getData().getVersionName());

        // The installed versionName comes from the package info, so the offered version and the
        // current one appear side by side.
        tvNowVersion.setText("当前版本："+ AppHelper.getMyPackageInfo(context).versionName);
        tvContent.setText(bean.getData().getRemark());

        // Result 1 shows the update/cancel row and disables the lone rlUpdateTwo button. Any other
        // result hides the row and disables rlUpdate and rlCancle, so rlUpdateTwo is the only
        // action left.
        if (bean.getResult() == 1) {
            rlUpdateTwo.setVisibility(View.GONE);
            rlUpdateTwo.setEnabled(false);
        } else {
            llUpdate.setVisibility(View.GONE);
            rlUpdate.setEnabled(false);
            rlCancle.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cancle:

                dismiss();
                break;
            // The single-button path relabels and disables tvUpdateTwo, hides both button areas,
            // and only then starts the download.
            case R.id.rl_updateTwo:
                tvUpdateTwo.setText("正在下载中");
                tvUpdateTwo.setEnabled(false);
                llUpdate.setVisibility(View.GONE);
                rlUpdateTwo.setVisibility(View.GONE);
                onlyDownload(Util.obsAddMac(bean.getData().getApkUrl()));
                break;
            // Here the download starts first and the rows are hidden after. Both paths end with
            // llUpdate and rlUpdateTwo gone.
            case R.id.rl_update:
                onlyDownload(Util.obsAddMac(bean.getData().getApkUrl()));
                llUpdate.setVisibility(View.GONE);
                rlUpdateTwo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds an UpdateAppBean from the URL, a target directory and an OkGo-based HTTP manager. It
     * then starts UpdateAppManager.download with a callback that works on this dialog's views.
     */
    public void onlyDownload(String apkUrl) {
        LogUtils.e(MyLog.LOG_APP_DOWNLOAD,"onlyDownload() called with: view ");
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(apkUrl);
        String target = "";
        // The internal cache is chosen only when external storage is not mounted and is removable.
        // Otherwise the external cache is tried. If getExternalCacheDir yields null, the exception
        // is caught and target stays empty, so the check below falls back to the internal cache.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && Environment.isExternalStorageRemovable()) {
            target = context.getCacheDir().getAbsolutePath();
        } else {
            try {
                target = context.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 外部缓存目录不可用时，使用应用内部缓存目录
            if (TextUtils.isEmpty(target)) {
                target = context.getCacheDir().getAbsolutePath();
            }
        }
        updateAppBean.setTargetPath(target);
        updateAppBean.setHttpManager(new OkGoUpdateHttpUtil());
        UpdateAppManager.download(context, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                // The progress bar is made visible only when the download reports that it has
                // started.
                npb.setVisibility(View.VISIBLE);
                LogUtils.e(MyLog.LOG_APP_DOWNLOAD,"onStart() called");
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // progress is treated as a fraction and scaled to an integer out of 100. For
                // example, 0.456 gives Math.round(45.6) = 46, against the max of 100 set next.
                npb.setProgress(Math.round(progress * 100));
                npb.setMax(100);
                LogUtils.e(MyLog.LOG_APP_DOWNLOAD,"onProgress() called with: progress = [" + progress + "], totalSize = [" + totalSize + "]");
            }

            @Override
            public void setMax(long totalSize) {
                LogUtils.e(MyLog.LOG_APP_DOWNLOAD,"setMax() called with: totalSize = [" + totalSize + "]");
            }

            @Override
            public boolean onFinish(File file) {
                // Closes any HProgressDialogUtils dialog and this dialog once the file is
                // delivered, then returns true to the library.
                HProgressDialogUtils.cancel();
                dismiss();
                LogUtils.e(MyLog.LOG_APP_DOWNLOAD,"onFinish() called with: file = [" + file.getAbsolutePath() + "]");
                return true;
            }

            @Override
            public void onError(String msg) {
                // On failure the dialog is dismissed too. The message only reaches the log, not
                // the user.
                HProgressDialogUtils.cancel();
                dismiss();
                LogUtils.e(MyLog.LOG_APP_DOWNLOAD,"onError() called with: msg = [" + msg + "]");
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                LogUtils.e(MyLog.LOG_APP_DOWNLOAD,"onInstallAppAndAppOnForeground() called with: file = [" + file + "]");
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bean.getResult() == 2) {
                ToastUtil.showToast(context, "请先更新应用");
            }else {
                dismiss();
            }
        }

        return false;
    }
}
