/*
 * Binds app-store rows to item_wingmall and drives a ProgressButton from a download state kept in
 * each DataBean. Every bind first reconciles that state with the device: the installed
 * versionCode, any downloaded .apk file and a progress of 100 can each move it. A tap then acts on
 * the state: state 0 marks the item -1, refreshes the list and broadcasts a "downManager" intent;
 * state 2 opens the installed app; state 5 installs the stored apk.
 */
package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.ApkApiQueryBean;
import com.brivolix.lhjs.utils.app.AppHelper;
import com.brivolix.lhjs.utils.app.AppInstaller;
import com.brivolix.lhjs.utils.app.AppUtil;
import com.brivolix.lhjs.utils.http.GlideRoundTransform;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;
import com.brivolix.lhjs.view.ProgressButton;

import java.util.List;

public class ApkApiListAdapter extends BaseListAdapter<ApkApiQueryBean.DataBean> {
    public ApkApiListAdapter(Context context, List<ApkApiQueryBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_wingmall;
    }

    @Override
    public void onInitView(View view, final int position) {
        ImageView img_icon = (ImageView) get(view, R.id.img_icon);
        ProgressButton progressButton = (ProgressButton) get(view, R.id.btn_downLoad);
        TextView tv_name = (TextView) get(view, R.id.tv_name);
        TextView tv_size = (TextView) get(view, R.id.tv_size);
        TextView tv_score = (TextView) get(view, R.id.tv_score);
        TextView tv_remark = (TextView) get(view, R.id.tv_remark);
        ViewUtil.addRippleToView(progressButton, 5, R.color.colorGrayLight);

        tv_name.setText(list.get(position).getAppName());
        tv_size.setText(AppUtil.conversionBtoMB(list.get(position).getSize()));
        tv_score.setText(list.get(position).getScore() + "");
        tv_remark.setText(list.get(position).getRemark());
        Glide.with(context)
                .load(list.get(position).getIcon())
                .bitmapTransform(new GlideRoundTransform(context))
                .into(img_icon);
        // Null when the package is not on the device, and the checks below rely on that null to
        // tell installed from not installed.
        PackageInfo packageInfo = AppHelper.getPackageInfo(context, list.get(position).getPackagename());

        //判断安装
        if (packageInfo != null && packageInfo.versionCode == list.get(position).getVerCode()) {
            // An installed versionCode equal to the item's verCode gives state 2, which the click
            // handler treats as ready to open.
            list.get(position).setDownState(2);
        }

        //有新版本
        if (packageInfo != null && packageInfo.versionCode < list.get(position).getVerCode()) {
            // An installed versionCode lower than verCode, e.g. 3 against 5, gives state 3; a
            // higher one leaves the state as it was.
            list.get(position).setDownState(3);
        }

        //判断已经下载好
        if (list.get(position).getDownState() != 1 &&
                list.get(position).getDownState() != -1 &&
                packageInfo == null &&
                AppHelper.fileIsExists(list.get(position).getAppName() + ".apk")) {
            // States 1 and -1 are excluded so that a download that is running or was just
            // requested is not replaced by state 5. The file name is the app name plus .apk, the
            // same name the click handler installs from.
            list.get(position).setDownTag(0);
            list.get(position).setDownState(5);
        }
        if (list.get(position).getDownState() == 4) {
            list.get(position).setDownTag(0);
            progressButton.setStatus(4);
        }
        // In state 1 the button shows downTag as download progress; any other state goes straight
        // to setStatus.
        if (list.get(position).getDownState() == 1) {
            progressButton.setDownloading(list.get(position).getDownTag());
        } else {
            progressButton.setStatus(list.get(position).getDownState());
        }
        // This runs after the button was drawn, so a row at 100 still shows as downloading on this
        // bind, and only the next bind shows state 2. Because downTag is reset here,
        // setProgressBar below receives 0; for example, state 1 with tag 100 calls
        // setDownloading(100), then leaves state 2 with tag 0.
        if (list.get(position).getDownTag() == 100) {
            list.get(position).setDownState(2);
            list.get(position).setDownTag(0);
        }
        progressButton.setProgressBar(list.get(position).getDownTag());
        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始下载
                if (list.get(position).getDownState() == 0) {
                    // Only state 0 reaches this branch, so switching to -1 before the broadcast
                    // stops a second tap from sending another request. The -1 also stops the
                    // file-exists check above from overriding the row.
                    list.get(position).setDownState(-1);
                    notifyDataSetChanged();
                    Intent intent = new Intent("downManager");
                    intent.putExtra("appName", list.get(position).getAppName());
                    intent.putExtra("url", list.get(position).getUrl());
                    intent.putExtra("listPos", position);
                    context.sendBroadcast(intent);
                    return;
                }

                //跳转app
                if (list.get(position).getDownState() == 2) {
                    if (AppHelper.isPackageInstalled(context, list.get(position).getPackagename())) {
                        AppHelper.startToActivityByPackName(list.get(position).getPackagename(), context);
                    } else {
                        ToastUtil.showWarningToast(context, "请安装应用");
                    }
                    return;
                }

                //安装app
                if (list.get(position).getDownState() == 5) {
                    // The apk path is fixed under /sdcard/ with the app name as file name; for
                    // example, an app named Foo installs from /sdcard/Foo.apk.
                    AppInstaller.installApk(context, "/sdcard/" + list.get(position).getAppName() + ".apk");
                }
            }
        });
    }
}
