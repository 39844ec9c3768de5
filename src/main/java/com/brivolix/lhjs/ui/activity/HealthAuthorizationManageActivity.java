/*
 * Runs a verification-code flow tied to the record identified by the noteId extra. The get-code
 * button posts the phone, noteId and an optional userId. On success it starts a countdown that the
 * handler drives. Commit checks a 4-character code, and a result of 1 triggers a feedback query.
 * That query either opens HealthAuthorizationListActivity at once or shows HealthDataExistDialog,
 * whose onClickCommit callback posts the chosen record and then opens the same activity. mNoteId
 * feeds every request, and codeTime is shared between updateBtn and the handler.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthAuthorizationManageBean;
import com.brivolix.lhjs.model.event.NoteIdEvent;
import com.brivolix.lhjs.ui.dialog.HealthDataExistDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the dialog's commit listener, so the entry picked in HealthDataExistDialog comes back
 * here through onClickCommit.
 */
public class HealthAuthorizationManageActivity extends BaseActivity implements HealthDataExistDialog.onClickCommitListener {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Seconds left on the resend countdown. updateBtn sets it to 60, each handler tick decrements
     * it, and the button is restored once it drops below 0.
     */
    private int codeTime;
    private String mNoteId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_manage;
    }

    @Override
    public void initView() {
        setDefaultStyle("授权管理");
        tvGetCode.setOnClickListener(this);
        etPhone.addTextChangedListener(new EditChangedListener());
        etCode.addTextChangedListener(new CodeChangedListener());
        tvCommit.setOnClickListener(this);
        // Reading the extra only when it is non-empty means mNoteId stays null for both a missing
        // and an empty extra.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {
            mNoteId = getIntent().getStringExtra("noteId");
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Handles the two clicks registered in initView: get-code sends a code, and commit verifies
     * the entered code.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getCode:
                sendCode();
                break;
            case R.id.tv_commit:
                handelCheckSendCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Any phone input whose length is not exactly 11, including empty input, stops here with a
        // warning and sends no request.
        if (etPhone.getText().toString().equals("") || TextUtils.isEmpty(etPhone.getText().toString()) || etPhone.length() != 11) {
            ToastUtil.showWarningToast(HealthAuthorizationManageActivity.this, "请输入手机号码");
            return;
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", etPhone.getText().toString());
            map.put("noteId", mNoteId);
            // userId is added only when Config.uId, turned into text, is not "0". The same check
            // recurs in every request map below.
            if (!("" + Config.uId).equals("0")) {
                map.put("userId", "" + Config.uId);
            }
            JSONObject js = new JSONObject(map);
            // tag(this) marks the call with this activity as its OkGo tag, which is the key OkGo
            // uses to cancel calls by tag.
            OkGo.post(UrlUtil.sendAccreditMessage())
                    .upJson(js)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<Void>>(HealthAuthorizationManageActivity.this, true, "正在发送") {
                        @Override
                        public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                            ToastUtil.showToast(HealthAuthorizationManageActivity.this, "发送成功");
                            // The countdown starts only after the server reports success, so a
                            // send that does not succeed leaves the button untouched.
                            updateBtn();
                        }
                    });
        }
    }

    /**
     * 验证验证码是否争取
     */
    private void handelCheckSendCode() {
        if (etPhone.getText().toString().equals("") || TextUtils.isEmpty(etPhone.getText().toString()) || etPhone.length() != 11) {
            ToastUtil.showWarningToast(HealthAuthorizationManageActivity.this, "请输入手机号码");
            return;
        }
        // The code must be exactly 4 characters, which is the same length at which
        // CodeChangedListener hides the keyboard.
        if (etCode.getText().toString().equals("") || TextUtils.isEmpty(etCode.getText().toString()) || etCode.length() != 4) {
            ToastUtil.showWarningToast(HealthAuthorizationManageActivity.this, "请输入验证码");
            return;
        } else {
            HashMap<String, String> map = new HashMap<>();
            if (!("" + Config.uId).equals("0")) {
                map.put("userId", "" + Config.uId);
            }
            map.put("noteId", mNoteId);
            map.put("phone", etPhone.getText().toString());
            map.put("code", etCode.getText().toString());
            JSONObject js = new JSONObject(map);
            OkGo.post(UrlUtil.checkSendAccreditMessage())
                    .upJson(js)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<Void>>(HealthAuthorizationManageActivity.this, true, "正在发送") {
                        @Override
                        public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                            // Only a result of 1 moves on to the feedback query. Any other result
                            // leaves the user on this screen with no further action here.
                            if (voidBaseBean.getResult() == 1) {
                                handelCheckAccredFeedback();
                            }
                        }
                    });
        }
    }

    /**
     * 验证是否争取正确之后的其他操作
     */
    public void handelCheckAccredFeedback() {
        // Asks the server how to continue for mNoteId and branches on skipType in the returned
        // data. "0" opens the list at once, "1" shows the selection dialog, and any other value
        // does nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.checkQueryAccredFeedback()).tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<HealthAuthorizationManageBean>>(HealthAuthorizationManageActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean<HealthAuthorizationManageBean> healthAuthorizationManageBeanBaseBean, Call call, Response response) {
                        //跳转下页面走
                        //"skipType" 0：直接跳转健康档案 1：弹窗选择；information：跳转的档案信息 feedback：弹窗选择对应的档案信息
                        if (healthAuthorizationManageBeanBaseBean.getData().getSkipType().equals("0")) {
                            //直接跳转健康档案
                            Intent intent = new Intent(HealthAuthorizationManageActivity.this, HealthAuthorizationListActivity.class);
                            // The forwarded noteId is the one this screen was opened with.
                            // handelChoseAccredInfo instead forwards the server's accreditNoteId.
                            intent.putExtra("noteId", mNoteId);
                            intent.putExtra("otherUserId", "" + healthAuthorizationManageBeanBaseBean.getData().getInformation().getUserId());
                            intent.putExtra("otherAccount", healthAuthorizationManageBeanBaseBean.getData().getInformation().getAccount());
                            intent.putExtra("otherType", healthAuthorizationManageBeanBaseBean.getData().getInformation().getType());
                            intent.putExtra("otherTypeName", healthAuthorizationManageBeanBaseBean.getData().getInformation().getTypeName());
                            intent.putExtra("otherPhoto", healthAuthorizationManageBeanBaseBean.getData().getInformation().getPhoto());
                            // oneself is "other" on both paths out of this screen.
                            intent.putExtra("oneself", "other");
                            startActivity(intent);
                            // finish removes this screen, so going back from the list does not
                            // return to the code form.
                            finish();
                        } else if (healthAuthorizationManageBeanBaseBean.getData().getSkipType().equals("1")) {
                            //弹窗选择由哪个
                            choseHealthDataExistDialog(healthAuthorizationManageBeanBaseBean.getData().getFeedback());
                        }
                    }
                });
    }

    /**
     * A new dialog is built on each call with this activity as its listener, so a selection
     * arrives through onClickCommit.
     */
    private void choseHealthDataExistDialog(List<HealthAuthorizationManageBean.FeedbackBean> feedback) {
        HealthDataExistDialog mHealthDataExistDialog = new HealthDataExistDialog(HealthAuthorizationManageActivity.this, R.style.mydialog, this);
        mHealthDataExistDialog.setFeedbackBeanList(feedback);
        mHealthDataExistDialog.show();
    }

    /**
     * Dialog点击之后回调
     */
    @Override
    public void onClickCommit(String id) {
        handelChoseAccredInfo(id);
    }

    /**
     * 挑选之后返回的信息
     */
    public void handelChoseAccredInfo(String id) {
        // Posts the record chosen in the dialog. choice is "0" when the chosen id equals the
        // user's own uId as text, and "1" otherwise. For example, uId 25 with id "25" sends 0, and
        // with id "31" sends 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("accreditId", id);
        if (("" + Config.uId).equals(id)) {
            //自己
            map.put("choice", "0");
        } else {
            map.put("choice", "1");
        }
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.choiceNoteFriends())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<HealthAuthorizationManageBean>>(HealthAuthorizationManageActivity.this, true) {
                    // On success the returned accreditNoteId is posted as a NoteIdEvent on the
                    // default EventBus. It is also passed on as the noteId extra in place of this
                    // screen's mNoteId.
                    @Override
                    public void onSuccess(BaseBean<HealthAuthorizationManageBean> healthAuthorizationManageBeanBaseBean, Call call, Response response) {
                        //这里是档案信息，跳转之后的
                        EventBus.getDefault().post(new NoteIdEvent(healthAuthorizationManageBeanBaseBean.getData().getInformation().getAccreditNoteId()));
                        Intent intent = new Intent(HealthAuthorizationManageActivity.this, HealthAuthorizationListActivity.class);
                        intent.putExtra("noteId", healthAuthorizationManageBeanBaseBean.getData().getInformation().getAccreditNoteId());
                        intent.putExtra("otherUserId", "" + healthAuthorizationManageBeanBaseBean.getData().getInformation().getUserId());
                        intent.putExtra("otherAccount", healthAuthorizationManageBeanBaseBean.getData().getInformation().getAccount());
                        intent.putExtra("otherType", healthAuthorizationManageBeanBaseBean.getData().getInformation().getType());
                        intent.putExtra("otherTypeName", healthAuthorizationManageBeanBaseBean.getData().getInformation().getTypeName());
                        intent.putExtra("otherPhoto", healthAuthorizationManageBeanBaseBean.getData().getInformation().getPhoto());
                        intent.putExtra("oneself", "other");
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * 更新
     */
    private void updateBtn() {
        // Because the handler decrements before checking, the first tick shows 59 and runs
        // immediately. Each later tick follows one second after the last, down to 0. The next tick
        // takes codeTime to -1 and restores the button, about 60 seconds after the send.
        codeTime = 60;
        handler.sendEmptyMessage(1002);
    }

    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread's looper and may update tvGetCode directly. Each 1002 message posts the next one a
     * second later while codeTime is still at least 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1002) {

                codeTime--;
                if (codeTime >= 0) {
                    tvGetCode.setText(codeTime + "S重新获取");
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.background_gray_150));
                    tvGetCode.setSelected(true);
                    sendEmptyMessageDelayed(1002, 1000);
                    // Disabling the button on every tick keeps it unclickable for the whole
                    // countdown, so a second send cannot restart the count midway.
                    tvGetCode.setEnabled(false);
                } else {
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.background_gradient_150));
                    tvGetCode.setSelected(false);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setEnabled(true);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pending tick messages are removed before the handler reference is dropped, so no queued
        // tick runs after the screen is destroyed.
        handler.removeMessages(1002);
        handler = null;
        super.onDestroy();
    }

    /**
     * Hides the soft keyboard once the phone field reaches 11 characters, the same length that
     * sendCode and handelCheckSendCode require. The other two callbacks are empty.
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //如果监听，然后让软键盘消失
            if (s.length() == 11) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                // Uses the decor view's window token, so the keyboard is hidden whichever field
                // currently has focus.
                imm.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(), 0);
            }
        }
    }

    /**
     * Same as EditChangedListener, but triggers when the code field reaches 4 characters.
     */
    class CodeChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //如果监听，然后让软键盘消失
            if (s.length() == 4) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(), 0);
            }
        }
    }
}
