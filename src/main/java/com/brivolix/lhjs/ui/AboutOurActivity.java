/*
 * Shows an about screen: initView sets the layout and binds the views, initData sets the title
 * text, and tapping the back area finishes the activity.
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

public class AboutOurActivity extends BaseActivity {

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
        setContentView(R.layout.activity_aboutour);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("关于我们");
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
