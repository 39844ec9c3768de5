/*
 * A settings screen with two actions: the phone row opens the old-phone step of the phone change,
 * and the logout button opens a confirmation dialog. Confirming calls handelLogOut, which posts
 * the user id and token as JSON to the logout URL. In onSuccess, clearLogin wipes the login from
 * Config and the saved preferences, logs out of the IM service and posts LogoutEvent and
 * MessageEvent so other screens react, and then the screen finishes.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.event.LogoutEvent;
import com.brivolix.lhjs.model.event.MessageEvent;
import com.brivolix.lhjs.ui.dialog.DeleteCommitDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 设置: change the account's phone number, or log out after a confirmation.
 */
public class MineSettingActivity extends BaseActivity implements DeleteCommitDialog.onClickCommitDeleteListener {

    @Bind(R.id.rl_change_phone)
    RelativeLayout rlChangePhone;
    @Bind(R.id.tv_login_out)
    TextView tvLoginOut;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public void initView() {
        setDefaultStyle("设置");
        rlChangePhone.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_phone:
                startActivity(new Intent(this, MineSettingAccountChangeOldPhoneActivity.class));
                break;
            case R.id.tv_login_out:
                // A new dialog is built on each tap with this activity as its confirm listener, so
                // confirming reaches onClickCommitDelete.
                DeleteCommitDialog logOutDialog = new DeleteCommitDialog(this, R.style.mydialog, this);
                logOutDialog.setTitleName("确定退出登录吗");
                logOutDialog.show();
                break;
        }
    }

    @Override
    public void onClickCommitDelete(String mid) {
        handelLogOut();
    }

    //退出登录
    public void handelLogOut() {
        HashMap<String, String> map = new HashMap<>();
        // Appending "" turns the numeric ids into strings for the String map, giving a body like
        // {"userId": "12", "token": "34"}.
        map.put("userId", Config.uId + "");
        map.put("token", Config.loginToken + "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<Void>>post(UrlUtil.getLogOut())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<Void>>(this, true, "正在退出") {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                        ToastUtil.showToast(MineSettingActivity.this, "退出成功");
                        // Local state is cleared only in onSuccess, after the server has accepted
                        // the logout.
                        clearLogin();
                        finish();
                    }
                });
    }

    /**
     * Clears the login as BaseActivity.clearUser does, without the forced-logout notice. The home
     * screen goes back to its first tab and the unread marks are cleared.
     */
    private void clearLogin() {
        // Zeroing uId matters elsewhere: ShoppingMallWebActivity, for example, adds consumerId to
        // its URL only when Config.uId is not 0.
        Config.user = null;
        Config.uId = 0;
        Config.loginToken = 0;
        Config.upXgToken = 0;
        // The saved copies of the same values are blanked as well as the in-memory ones in Config.
        SharedPreferencesUtil.saveData(this, Contans.UP_XGTOKEN_NUM, "0");
        SharedPreferencesUtil.saveData(this, "loginToken", "");
        SharedPreferencesUtil.saveData(this, "uId", "");
        SharedPreferencesUtil.saveData(this, "account", "");
        //退出IM
        NIMClient.getService(AuthService.class).logout();
        // These are posted after the state is cleared, so subscribers that read Config already see
        // no user.
        EventBus.getDefault().post(new LogoutEvent(0));
        EventBus.getDefault().post(new MessageEvent(false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
