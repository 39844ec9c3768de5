/*
 * Provides the common base for app screens. onCreate installs a shell layout with a title bar and
 * a status-bar spacer, puts the subclass layout into its content frame, then runs the session
 * check, IM state watching and push registration before calling initView and initData. Session
 * state lives in static Config fields (user, uId, loginToken, upXgToken, XgToken) that every
 * screen shares, and parts of it are mirrored into SharedPreferences. A failed server token check
 * and an IM forced logout both end in clearUser, which wipes that state and opens
 * LoginAbnormalActivity. Requests are tagged with the activity and cancelled in onDestroy, and
 * clicks reach onViewClick only through a 500 ms debounce.
 */
package com.brivolix.lhjs.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.model.entity.LoginSingleBean;
import com.brivolix.lhjs.model.entity.RecoveryNoUsePlayBean;
import com.brivolix.lhjs.nim.NIMCache;
import com.brivolix.lhjs.nim.config.preference.Preferences;
import com.brivolix.lhjs.nim.config.preference.UserPreferences;
import com.brivolix.lhjs.ui.activity.LoginAbnormalActivity;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.StatusBarUtil;
import com.brivolix.lhjs.util.app.AppManager;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.wifi.CheckPermission;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected RelativeLayout mRlBaseTitle;
    protected LinearLayout mLlBaseBack;
    protected ImageView mIvBaseBack;
    protected TextView mTvBaseLeft;
    protected TextView mTvBaseTitle;
    private ImageView mIvBaseRight;
    protected TextView mTvBaseRight;
    private View mViewTitle;
    private FrameLayout mFlContent;
    /**
     * Simple class name, compared with "MainActivity" and "WelcomeActivity" in onCreate and
     * handelLoginToken, so renaming those classes changes which screens run the backend check and
     * the IM login.
     */
    private String tag = getClass().getSimpleName();
    private CheckPermission checkPermission;
    private View mViewBar;
    private AbortableFuture<LoginInfo> loginRequest;
    private Observer<StatusCode> onlineStatusObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shell must be set through super first: the overridden setContentView below looks up
        // fl_content inside it, and the title-bar lookups that follow also resolve against this
        // shell.
        super.setContentView(R.layout.activity_base);
        Log.d(tag, "onCreate---->" + tag);
        setContentView(getLayoutId());

        // Registered here and removed again by finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // Binding happens after both layouts are in place, so ButterKnife can find views from the
        // subclass layout.
        ButterKnife.bind(this);

        // After the process is recreated the static Config fields start empty, so user and uId are
        // restored from the bundle written in onSaveInstanceState before handelLoginToken reads
        // them.
        if (savedInstanceState != null) {
            Config.user = (LoginBean) savedInstanceState.getSerializable("user");
            Config.uId = savedInstanceState.getInt("uId");
            LogUtils.e(">>>>>uId:" + Config.uId);
        }
        mViewBar = findViewById(R.id.img_bar);
        mRlBaseTitle = findViewById(R.id.rl_base_title);
        mViewTitle = findViewById(R.id.view_title);
        mLlBaseBack = findViewById(R.id.ll_base_back);
        mIvBaseBack = findViewById(R.id.iv_base_back);
        mTvBaseLeft = findViewById(R.id.tv_base_left);
        mTvBaseTitle = findViewById(R.id.tv_base_title);
        mIvBaseRight = findViewById(R.id.iv_base_right);
        mTvBaseRight = findViewById(R.id.tv_base_right);

        // Depends on mViewBar, so it has to run after the findViewById calls above.
        setStatusBar();

        // MainActivity does not start the check here. The IM login inside handelLoginToken
        // requires the tag MainActivity, so it only happens if that class calls handelLoginToken
        // itself. The splash leaves it to the home it opens, so that a forced-logout notice
        // opens over the home instead of under it.
        if (!tag.equals("MainActivity") && !tag.equals("WelcomeActivity")) {

            handelLoginToken();
        }

        //IM单点登陆
        handelIMState();

        // Push debug, the Mi push credentials and enableOtherPush are all set before registerPush
        // below.
        XGPushConfig.enableDebug(this, false);
        //厂商推送接入,小米
        XGPushConfig.setMiPushAppId(this, "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(this, "YOUR_MIPUSH_APP_KEY");
        XGPushConfig.enableOtherPush(this, true);
        XGPushConfig.getToken(this);
        //华为推送
        XGPushConfig.setHuaweiDebug(true);

        // Runs on every creation of any BaseActivity. A non-null token is kept in Config.XgToken
        // and passed to handelUpXgToken, whose daily counter limits repeated uploads. A null token
        // is ignored.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.e("TPush", "信鸽注册成功 token:" + data);
                if (data != null) {
                    Config.XgToken = "" + data;
                    handelUpXgToken("" + data);
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.e("TPush", "信鸽注册失败 token:" + data);
            }
        });
        // A missing "isOneOpen" value counts as true, so the permission request with code 103 runs
        // only once the flag has been saved as false. Its success callback is empty, so the
        // outcome changes nothing here.
        boolean OneOpen = (boolean) SharedPreferencesUtil.getData(this, "isOneOpen", true);
        if (!OneOpen) {
            checkPermission = new CheckPermission(this) {
                @Override
                public void permissionSuccess() {

                }
            };
            checkPermission.permission(103);
        }
        // The subclass hooks run last, after the views, the status bar and the session checks are
        // set up.
        initView();
        initData();
    }

    public void setDefaultStyle(String toolbarTitle) {
        setTitle(toolbarTitle);
        mIvBaseBack.setBackground(getResources().getDrawable(R.mipmap.title_back_icon));
        // The default back action simply closes this screen.
        setLeftClickListener(view -> {
            finish();
        });
    }

    /**
     * 设置顶部标题
     *
     * @param title title
     */
    public void setTitle(String title) {
        mTvBaseTitle.setText(title);
    }

    /**
     * 设置左侧关闭按钮点击事件
     *
     * @param listener listener
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        mLlBaseBack.setOnClickListener(listener);
    }

    /**
     * 设置右侧文字
     *
     * @param str   文字
     */
    public void setRightText(String str) {
        mTvBaseRight.setVisibility(View.VISIBLE);
        mTvBaseRight.setText(str);
    }

    /**
     * 设置标题栏左侧图标显示或隐藏
     *
     * @param visible true/false
     */
    public void setBackDrawableVisible(boolean visible) {
        mIvBaseBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置文字显示或隐藏
     *
     * @param visible true/false
     */
    public void setRightTextVisible(boolean visible) {
        mTvBaseRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右侧按钮
     *
     * @param resId 按钮效果资源id
     */
    public void setRightDrawable(int resId) {
        mIvBaseRight.setVisibility(View.VISIBLE);
        mIvBaseRight.setBackground(getResources().getDrawable(resId));
    }

    /**
     * 设置按钮显示或隐藏
     *
     * @param visible true/false
     */
    public void setRightDrawableVisible(boolean visible) {
        mIvBaseRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右侧文字及文字点击监听事件
     *
     * @param str      文字
     * @param listener 文字点击事件监听
     */
    public void setRightTextAndClickListener(String str, View.OnClickListener listener) {
        setRightText(str);
        mTvBaseRight.setOnClickListener(listener);
    }

    /**
     * 设置右侧按钮点击事件
     *
     * @param listener listener
     */
    public void setRightDrawableClickListener(View.OnClickListener listener) {
        mIvBaseRight.setOnClickListener(listener);
    }

    /**
     * 设置右侧按钮及点击事件
     *
     * @param resId    按钮效果资源id
     * @param listener 按钮点击事件
     */
    public void setRightDrawableAndClickListener(int resId, View.OnClickListener listener) {
        setRightDrawable(resId);
        mIvBaseRight.setOnClickListener(listener);
    }

    public void setHeadBoolean(boolean head) {
        // The flag is inverted: true hides view_title and false shows it.
        mViewTitle.setVisibility(head ? View.GONE : View.VISIBLE);
    }

    /**
     * @param head   true false
     * @param bgm    进入效果背景颜色
     * @param dwable 进入效果返回图标
     * @param txt    进入效果文字颜色
     */
    public void setHeadWhiteBoolean(boolean head, int bgm, int dwable, int txt) {

        // Only true changes anything; false leaves the current colours as they are and does not
        // restore the defaults. bgm, dwable and txt are resource ids resolved through
        // getResources.
        if (head) {
            //设置沉浸模式
            StatusBarUtil.setStatusBarDarkTheme(this, true);
            mRlBaseTitle.setBackgroundColor(getResources().getColor(bgm));
            mViewBar.setBackgroundColor(getResources().getColor(bgm));
            mIvBaseBack.setBackground(getResources().getDrawable(dwable));
            mTvBaseTitle.setTextColor(getResources().getColor(txt));
            mTvBaseLeft.setTextColor(getResources().getColor(txt));
            mTvBaseRight.setTextColor(getResources().getColor(txt));
        }
    }

    /**
     * 主体内容初始化
     *
     * @return 主体布局id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 组件初始化
     */
    public abstract void initView();

    /**
     * 数据初始化
     */
    public abstract void initData();

    /**
     * 视图点击事件
     *
     * @param v 视图view
     */
    public abstract void onViewClick(View v);

    @Override
    public void setContentView(int layoutResID) {
        // Reached from onCreate with getLayoutId; the inflated view goes to the View overload
        // below instead of replacing the window content.
        setContentView(inflate(layoutResID));
    }

    @Override
    public void setContentView(View view) {
        // It never calls super, so the shell stays as the window content. Each call adds another
        // child at index 0 of fl_content rather than replacing the previous one.
        mFlContent = findViewById(R.id.fl_content);
        mFlContent.addView(view, 0);
    }

    protected final View inflate(int layoutResID) {
        // With a null parent, the layout_ attributes on the root element are not applied. The view
        // gets the FrameLayout's default parameters when it is added.
        return getLayoutInflater().inflate(layoutResID, null);
    }

    private void setStatusBar() {
        //不让键盘顶上来
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //沉浸效果
        StatusBarUtil.setTranslucentStatus(this);
        // The cast requires img_bar to sit inside a LinearLayout in activity_base. Setting its
        // height to the status-bar height pushes the title bar below the translucent status bar.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mViewBar.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(this);
        mViewBar.setLayoutParams(param);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    //上传信鸽token
    public void handelUpXgToken(final String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", token);
        params.put("type", "android");
        // userId and phone are added only when a user is logged in; cid and type are always sent.
        if (Config.uId != 0) {
            params.put("userId", Config.uId + "");
        }
        if (Config.user != null && Config.user.getConsumer() != null && Config.user.getConsumer().getAccount() != null) {
            params.put("phone", Config.user.getConsumer().getAccount());
        }
        String SaveDataStr = SharedPreferencesUtil.getData(this, Contans.OPEN_ADVERT, "") + "";
        String NowDataStr = DateUtil.longToStr(System.currentTimeMillis(), "yyyy-MM-dd");
        LogUtils.e("TPush本地保存时间", SaveDataStr + "当前时间" + NowDataStr);
        // The per-day counter resets when the date stored under Contans.OPEN_ADVERT is missing or
        // differs from today's yyyy-MM-dd string. This method only reads that date and never
        // writes it.
        if (TextUtils.isEmpty(SaveDataStr) || !NowDataStr.equals(SaveDataStr)) {
            Config.upXgToken = 0;
            SharedPreferencesUtil.saveData(this, Contans.UP_XGTOKEN_NUM, "0");
        }
        // Uploads are skipped only when the stored count is exactly "5". Example: Config.upXgToken
        // is 4 and the stored count is "4", so a post is sent; on success the counter becomes 5
        // and "5" is stored, and a later call that day only logs. Any other stored value lets the
        // upload go ahead.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getData(this, Contans.UP_XGTOKEN_NUM, "") + "") && (SharedPreferencesUtil.getData(this, Contans.UP_XGTOKEN_NUM, "") + "").equals("5")) {
            LogUtils.e("TPush", "今日已经上传:" + SharedPreferencesUtil.getData(this, Contans.UP_XGTOKEN_NUM, "") + "不在上传");
        } else {
            LogUtils.e("TPush", "今日去上传第:" + Config.upXgToken + "次");
            JSONObject js = new JSONObject(params);
            OkGo.post(UrlUtil.handelUpToken())
                    .upJson(js)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<RecoveryNoUsePlayBean>>(BaseActivity.this) {
                        @Override
                        public void onSuccess(BaseBean<RecoveryNoUsePlayBean> listBaseBean, Call call, Response response) {
                            // The counter moves only on success, so failed posts do not use up the
                            // daily allowance.
                            Config.upXgToken = Config.upXgToken + 1;
                            SharedPreferencesUtil.saveData(MyApplicationLike.getContext(), Contans.UP_XGTOKEN_NUM, String.valueOf(Config.upXgToken));
                            LogUtils.e("TPush", "今日已上传:" + SharedPreferencesUtil.getData(MyApplicationLike.getContext(), Contans.UP_XGTOKEN_NUM, ""));
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // 防止快速点击按钮
        if (fastClick()) {
            // Only clicks that pass fastClick reach the subclass handler.
            onViewClick(v);
        }
    }

    /**
     * 判断是否快速点击
     *
     * @return
     */
    private long lastClick = 0;

    private boolean fastClick() {
        // Example: with lastClick at 1000, a click at 1400 comes 400 ms later, is rejected and
        // leaves lastClick unchanged; a click at 1501 passes and sets lastClick to 1501. Because
        // lastClick starts at 0, the first click always passes.
        if (System.currentTimeMillis() - lastClick <= 500) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * Extras are attached only when they are non-null; startActivityForResult below follows the
     * same pattern and adds a request code.
     */
    public void startActivity(Class<?> clz, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Bundle extras, int requestCode) {
        // 通过Class跳转界面
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d(tag, "onStart---->" + tag);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.d(tag, "onRestart---->" + tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause in onPause, so Umeng records each visible period under
        // the full class name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    //监听IM状态
    public void handelIMState() {
        // Any earlier observer is unregistered first, so calling this twice leaves one
        // registration, not two.
        if (onlineStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        }
        onlineStatusObserver = new Observer<StatusCode>() {

            @Override
            public void onEvent(StatusCode statusCode) {
                // When the SDK reports it will not log back in by itself, this is handled like a
                // server-side forced logout: clearUser wipes the session.
                if (statusCode.wontAutoLoginForever()) {
                    LogUtils.e("IMToken", "IM单点登陆");
                    clearUser();
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);

    }

    //IM登陆
    public void handelLoginNim() {
        // All four values must be present, or nothing is attempted and no callback runs. The uId
        // is used as the IM account and the consumer token as its credential.
        if (Config.uId != 0 && Config.user != null && Config.user.getConsumer() != null && Config.user.getConsumer().getToken() != null) {
            LogUtils.e("IMToken", "去登陆IM");
            // 执行登录
            loginRequest = NimUIKit.login(new LoginInfo(Config.uId + "", Config.user.getConsumer().getToken()), new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    // On success, the account and token are cached for later SDK use and the
                    // notification settings are applied.
                    NIMCache.setAccount(Config.uId + "");
                    Preferences.saveUserAccount(Config.uId + "");
                    Preferences.saveUserToken(Config.user.getConsumer().getToken());
                    initNotificationConfig();
                    LogUtils.e("IMToken", "IM登陆成功");
                }

                @Override
                public void onFailed(int code) {
                    // 302 and 404 are logged as a wrong account or password; any other code is
                    // logged as a general failure.
                    if (code == 302 || code == 404) {
                        LogUtils.e("IMToken", "帐号或密码错误");
                    } else {
                        LogUtils.e("IMToken", "登录失败");
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtils.e("IMToken", "无效输入");
                }
            });
        }

    }

    private void initNotificationConfig() {
        // 通知铃声的开关
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 状态栏通知
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no config has been saved yet, the NIMCache default is used and saved, so later
        // logins reuse the stored one.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = NIMCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    //校验后台登陆
    public void handelLoginToken() {
        // Both values must be non-zero. The inner checks repeat this guard, so token and userId
        // are always sent together.
        if (Config.uId != 0 && Config.loginToken != 0) {
            HashMap<String, String> params = new HashMap<>();
            if (Config.loginToken != 0) {
                params.put("token", Config.loginToken + "");
            }
            if (Config.uId != 0) {
                params.put("userId", Config.uId + "");
            }
            JSONObject js = new JSONObject(params);
            ((PostRequest) OkGo.post(UrlUtil.handelLoginToken())
                    .upJson(js)
                    .tag(this))
                    .execute(new HttpCallBack<BaseBean<LoginSingleBean>>(BaseActivity.this) {
                        @Override
                        public void onSuccess(BaseBean<LoginSingleBean> listBaseBean, Call call, Response response) {
                            // Any non-zero state forces logout through clearUser. State 0 leads to
                            // the IM login, but only on MainActivity.
                            if (listBaseBean.getData().getState() != 0) {
                                LogUtils.e("IMToken", "后台单点登陆");
                                clearUser();
                            }
                            //登陆IM
                            if (listBaseBean.getData().getState() == 0 && tag.equals("MainActivity")) {
                                handelLoginNim();
                            }
                        }
                    });
        }
    }

    /**
     * Resets the in-memory and saved session values, including the daily token-upload counter,
     * logs out of IM and opens LoginAbnormalActivity. The current activity is not finished and
     * stays below the notice.
     */
    public void clearUser() {
        Config.user = null;
        Config.uId = 0;
        Config.loginToken = 0;
        Config.upXgToken = 0;
        SharedPreferencesUtil.saveData(this, Contans.UP_XGTOKEN_NUM, "0");
        SharedPreferencesUtil.saveData(this, "loginToken", "");
        //本地保存的uId
        SharedPreferencesUtil.saveData(this, "uId", "");
        SharedPreferencesUtil.saveData(BaseActivity.this, "account", "");
        //退出IM
        NIMClient.getService(AuthService.class).logout();
        // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the task that this notice starts out of the
        // recent-apps list.
        Intent intent = new Intent(this, LoginAbnormalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d(tag, "onDestroy---->" + tag);
        ButterKnife.unbind(this);
        // Removes the observer registered in handelIMState, so it cannot call clearUser on a
        // destroyed activity.
        if (onlineStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
            onlineStatusObserver = null;
        }
        // Cancels the requests tagged with this activity in handelUpXgToken and handelLoginToken,
        // so their callbacks do not arrive after destruction.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the session after recreation; the cast there relies on
        // LoginBean being Serializable.
        outState.putInt("uId", Config.uId);
        outState.putSerializable("user", Config.user);
    }
}
