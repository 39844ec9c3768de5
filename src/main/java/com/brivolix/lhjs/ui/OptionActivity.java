/*
 * Help screen whose only behaviour is a fixed title and a back bar that finishes the activity.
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
import com.brivolix.lhjs.utils.view.ViewUtil;

/**
 * 帮助界面
 */
public class OptionActivity extends BaseActivity {

    @Bind(R.id.lay_back)
    AutoLinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_option);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The title is a literal string rather than a string resource as on the other screens, so
        // it does not change with locale resources.
        tvTitle.setText("帮助");
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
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
