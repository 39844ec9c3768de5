/*
 * Shows one message in detail: it reads the message id from the intent, then asks
 * HospitalNeedKnowHttp to fill the title and content views. The back button closes the screen, and
 * onDestroy cancels any request still pending.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.http.HospitalNeedKnowHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

public class HospitalNeedKnowActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.tv_content_title)
    TextView tvContentTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    private int id;

    @Override
    protected void getIntentData() {
        // Falls back to 0 when the intent has no "id" extra.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_hospitalneedknow);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("消息详情");
        // Uses the id read in getIntentData, so that step must run before this one. The request
        // writes its result straight into the two text views.
        HospitalNeedKnowHttp.getInstance().getMessage(this, id, tvContent, tvContentTitle);
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending message-info request, so its result is not written to views of a
        // destroyed screen.
        OkGo.getInstance().cancelTag(UrlUtil.getSuffererId_msg_info());
    }
}
