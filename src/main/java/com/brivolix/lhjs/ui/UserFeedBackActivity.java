/*
 * Feedback screen: the user types text, and the commit button either sends it through
 * UserFeedBackHttp or shows a warning toast when the box is empty. initView binds the views that
 * initData and onListener use, and onDestroy cancels pending OkGo requests tagged with the
 * feedback URL.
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
import com.brivolix.lhjs.http.UserFeedBackHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

public class UserFeedBackActivity extends BaseActivity {
    @Bind(R.id.lay_back)
    AutoLinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_userfeedback);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnCommit, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty catches both null and "". Text made only of spaces, such as "
                // ", passes both tests and is sent.
                if (!TextUtils.isEmpty(etContent.getText().toString()) && !etContent.getText().toString().equals(""))
                    UserFeedBackHttp.getInstance().sendFeedBack(UserFeedBackActivity.this, etContent.getText().toString());
                else
                    ToastUtil.showWarningToast(UserFeedBackActivity.this, "请输入内容");
            }
        });
        // Back finishes the screen without sending, so any typed text is dropped.
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request tagged with the feedback URL, so a reply does not come back to
        // this destroyed screen.
        OkGo.getInstance().cancelTag(UrlUtil.getUserFeedBack());
    }
}
