/*
 * Loads one page into a ProgressWebView, retitles the screen from the page after each finished
 * load, and lets Back walk through the web history before leaving.
 */
package com.brivolix.lhjs.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.ui.wight.ProgressWebView;

/**
 * 好大夫: shows the consultation page whose address the home screen fetched (extra "url").
 */
public class GoodDoctorActivity extends BaseActivity {

    @Bind(R.id.pwv_good_doctor)
    ProgressWebView pwvGoodDoctor;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_doctor;
    }

    @Override
    public void initView() {
        setDefaultStyle("好大夫在线");
        pwvGoodDoctor.setDomEnable(true);
        // The title follows the page once it has loaded.
        pwvGoodDoctor.setOnUrlLoadFinishListener(new ProgressWebView.OnUrlLoadFinishListener() {
            @Override
            public void onUrlLoadFinish(String url) {
                // An empty page title keeps the previous one, which at first is "好大夫在线".
                if (!TextUtils.isEmpty(pwvGoodDoctor.getTitle())) {
                    setTitle(pwvGoodDoctor.getTitle());
                }
            }
        });
    }

    @Override
    public void initData() {
        // With no url extra nothing loads and the view stays blank.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            pwvGoodDoctor.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && pwvGoodDoctor.goBack()) {
            // goBack reported a step back, so the key is consumed and the activity stays open.
            return true;
        }
        // Otherwise the default Back handling runs, which leaves the screen.
        return super.onKeyDown(keyCode, event);
    }
}
