/*
 * Password-setting screen: the user types a password and its confirmation, and the submit button
 * hands both to SetPwdHttp together with the account taken from the launching intent. initData and
 * onListener use the views that initView binds, so they need initView to have run first.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.http.SetPwdHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

public class SetPwdActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_confirmPwd)
    EditText etConfirmPwd;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setpwd);
        // This must follow setContentView, because the binder searches this activity's current
        // content for each id.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.tv_find_pwd);
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnSubmit, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btn_submit:
                // The account comes from the "account" extra and is null when the starter left it
                // out. Both texts are passed as typed, and nothing here compares them or checks
                // them for empty.
                SetPwdHttp.getInstance().setPwd(this, getIntent().getStringExtra("account"), etPwd.getText().toString(), etConfirmPwd.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(UrlUtil.getConsumerRegister());
    }
}
