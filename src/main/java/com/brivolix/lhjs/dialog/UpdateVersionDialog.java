/*
 * Shows the details of an available app update held in an UpdateVersionBean and lets the user
 * start the download or close the dialog. The bean's result code picks between two layouts: with
 * 1, a row holding update and cancel buttons; with any other value, a single update button with
 * the row hidden. Both update buttons hand the bean's apk url to UpdateVersionHttp.downApk, and
 * the back key is handled so that result 2 keeps the dialog open.
 */
package com.brivolix.lhjs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.bean.UpdateVersionBean;
import com.brivolix.lhjs.http.UpdateVersionHttp;
import com.brivolix.lhjs.utils.DateUtil;
import com.brivolix.lhjs.utils.app.AppHelper;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

public class UpdateVersionDialog extends Dialog implements View.OnClickListener {
    private UpdateVersionBean bean ;
    private Context context ;

    /**
     * Bean and context are kept for onCreate and for the click and key handlers, which all read
     * them after construction.
     */
    public UpdateVersionDialog(Context context, int theme, UpdateVersionBean bean) {
        super(context, theme);
        this.bean = bean ;
        this.context = context ;
    }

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
    AutoLinearLayout llUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updateversion);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set.
        ButterKnife.bind(this);

        tvCancel.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
        tvUpdateTwo.setOnClickListener(this);

        // createTime is formatted by DateUtil.longToString as a yyyy-MM-dd date; getData() is read
        // without a null check, so the bean must carry data.
        tvDate.setText("更新时间："+ DateUtil.longToString(bean.getData().getCreateTime(),"yyyy-MM-dd"));
        tvUpdateVersion.setText("更新版本："+bean.getData().getVersionName()+"");
        // The current version comes from the installed package's versionName, so the user sees
        // both versions side by side.
        tvNowVersion.setText("当前版本："+AppHelper.getMyPackageInfo(context).versionName);
        tvContent.setText(bean.getData().getRemark());
        ViewUtil.addRippleToView(tvCancel, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(tvUpdate, 5, R.color.colorGrayLight);
        // Result 1 keeps the two-button row and removes the lone button; any other value hides the
        // row and disables its buttons, so only tvUpdateTwo can be used and the dialog cannot be
        // closed by a click.
        if (bean.getResult()==1){
            tvUpdateTwo.setVisibility(View.GONE);
            tvUpdateTwo.setEnabled(false);
        }else {
            llUpdate.setVisibility(View.GONE);
            tvUpdate.setEnabled(false);
            tvCancel.setEnabled(false);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            // The lone button keeps the dialog open and changes its text to show the download has
            // started, while the row's update button dismisses first.
            case R.id.tv_updateTwo:
                tvUpdateTwo.setText("正在下载中");
                UpdateVersionHttp.getInstance().downApk(context,bean.getData().getApkUrl());
                break;
            case R.id.tv_update:
                this.dismiss();
                UpdateVersionHttp.getInstance().downApk(context,bean.getData().getApkUrl());
                break;

        }
    }

    // 屏蔽手机上的返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only result 2 blocks back, showing a toast asking the user to update first; any other
        // result dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bean.getResult()==2){
                ToastUtil.showToast(context,"请先更新应用");
            }else {
                this.dismiss();
            }
        }
        return false;

    }
}
