/*
 * Version screen that shows the installed app's version name under a fixed title, with the back
 * control closing it. initView binds the views that initData and onListener then use.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.utils.app.AppHelper;

public class VersionActivity extends BaseActivity {
    @Bind(R.id.lay_back)
    AutoLinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("版本");
        // The version name is read from this app's package info through AppHelper and placed after
        // the "当前版本:" label.
        tvVersion.setText("当前版本:" + AppHelper.getMyPackageInfo(this).versionName);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
