/*
 * Screen for entering and submitting an invitation code. initData pre-fills the field from the
 * device code in the stored user info. The commit button sends the field's current text through
 * InvitationCodeHttp, and the back row closes the screen. Any pending save request is cancelled on
 * destroy.
 */
package com.brivolix.lhjs.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.http.InvitationCodeHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

public class InvitationCodeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.lay_back)
    AutoLinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_invitationcode);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("邀请码");
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnCommit, 100, R.color.colorGrayLight);
        // The field is pre-filled only when the stored device code is non-empty; TextUtils.isEmpty
        // already rejects both null and "".
        if (!TextUtils.isEmpty(UserUtil.userInfo.getData().getDeviceCode())
                && !UserUtil.userInfo.getData().getDeviceCode().equals(""))
            etCode.setText(UserUtil.userInfo.getData().getDeviceCode());
    }

    @Override
    protected void onListener() {
        // The activity itself is the click listener for both views, and onClick dispatches by view
        // id.
        btnCommit.setOnClickListener(this);
        layBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:

                // The text is sent as typed, with no trimming or emptiness check in this method.
                InvitationCodeHttp.getInstance().saveInvitationCode(this, etCode.getText().toString());
                break;
            case R.id.lay_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request still pending under the save-code URL tag.
        OkGo.getInstance().cancelTag(UrlUtil.getSaveInvitationCode());
    }
}
