package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.UpdateVersionBean;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.model.entity.MessageUnReadBean;
import com.brivolix.lhjs.model.entity.RecoveryShoppingBean;
import com.brivolix.lhjs.model.event.AdvertEvent;
import com.brivolix.lhjs.model.event.LogoutEvent;
import com.brivolix.lhjs.model.event.MessageEvent;
import com.brivolix.lhjs.model.event.ShoppingEvent;
import com.brivolix.lhjs.model.event.UnReadEvent;
import com.brivolix.lhjs.model.event.UserInfoEvent;
import com.brivolix.lhjs.tinker.TinkerService;
import com.brivolix.lhjs.ui.dialog.UpdateVersionDialog;
import com.brivolix.lhjs.ui.dialog.WeiXinRegisterDialog;
import com.brivolix.lhjs.ui.fragment.DataFragment;
import com.brivolix.lhjs.ui.fragment.KnowledgeFragment;
import com.brivolix.lhjs.ui.fragment.MineFragment;
import com.brivolix.lhjs.ui.fragment.RecoveryFragment;
import com.brivolix.lhjs.ui.fragment.ShoppingWebFragment;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.app.AppHelper;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {
    /**
     * Bottom tab bar views: recovery (home), health data, knowledge, mall and mine. Each tab's icon
     * and text carry the selected state for the current tab.
     */
    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.tv_main)
    TextView tvMain;
    @Bind(R.id.lay_main)
    LinearLayout layMain;
    @Bind(R.id.img_data)
    ImageView imgData;
    @Bind(R.id.tv_data)
    TextView tvData;
    @Bind(R.id.lay_data)
    LinearLayout layData;
    @Bind(R.id.img_knowledge)
    ImageView imgKnowledge;
    @Bind(R.id.tv_knowledge)
    TextView tvKnowledge;
    @Bind(R.id.lay_knowledge)
    LinearLayout layKnowledge;
    @Bind(R.id.img_shopping)
    ImageView imgShopping;
    @Bind(R.id.tv_shopping)
    TextView tvShopping;
    @Bind(R.id.lay_shopping)
    LinearLayout layShopping;
    @Bind(R.id.img_myInfo)
    ImageView imgMyInfo;
    @Bind(R.id.tv_myInfo)
    TextView tvMyInfo;
    @Bind(R.id.lay_myInfo)
    LinearLayout layMyInfo;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.main_fragment_group)
    FrameLayout mainFragmentGroup;
    /**
     * Bundle keys written in onSaveInstanceState and read in initFromSavedInstantsState. Both
     * sides must use the same strings.
     */
    private static final String CURR_INDEX = "currIndex";
    private static final String FRAGMENT_TAGS = "fragmentTags";

    private FragmentManager mFragmentManager;
    /**
     * Indexes both mFragmentTags and instantFragment: 0 recovery, 1 data, 2 knowledge, 3 mall,
     * 4 mine. Because it is static it outlives this instance, which is why initView resets it.
     */
    private static int currIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The tabs set their own status bars, so the shared title is hidden.
        setHeadBoolean(true);
        EventBus.getDefault().register(this);
        currIndex = 0;
        // Tag order must match the index mapping in instantFragment, because tag i is looked up
        // for fragment i.
        mFragmentTags = new ArrayList<String>(Arrays.asList("RecoveryFragment", "DataFragment", "KnowledgeFragment", "ShoppingWebFragment", "MineFragment"));
        mFragmentManager = getSupportFragmentManager();
        // Index 0 is shown first. After recreation onRestoreInstanceState shows the saved index;
        // fragments the manager already restored are found by tag instead of being added again.
        layMain.setOnClickListener(this);
        layData.setOnClickListener(this);
        layKnowledge.setOnClickListener(this);
        layShopping.setOnClickListener(this);
        layMyInfo.setOnClickListener(this);
        selectTab(0);
    }

    @Override
    public void initData() {
        // BaseActivity leaves the login check to this screen, whose IM login it needs.
        handelLoginToken();
        // The saved login brings back only uId and loginToken; the user comes from the server.
        if (Config.uId != 0 && Config.user == null) {
            handelUserInfo();
        }
        if (Config.uId != 0) {
            handelUnRead();
        }
        handelShopping();
        // Runs on every creation. onDestroy cancels OkGo requests tagged with
        // UrlUtil.getConfigApkapi_query().
        handelVersion(); // 版本更新
        TinkerService.runTinkerService(this); // 补丁
    }

    @Override
    public void onViewClick(View v) {
        // Each tab shows its own fragment. Any other id keeps the index.
        switch (v.getId()) {
            case R.id.lay_main:
                selectTab(0);
                break;
            case R.id.lay_data:
                selectTab(1);
                break;
            case R.id.lay_knowledge:
                selectTab(2);
                break;
            case R.id.lay_shopping:
                selectTab(3);
                break;
            case R.id.lay_myInfo:
                selectTab(4);
                break;
            default:
                break;
        }
    }

    /**
     * Sets currIndex, marks only that tab's icon and text as selected and shows its fragment.
     */
    private void selectTab(int index) {
        currIndex = index;
        imgMain.setSelected(index == 0);
        tvMain.setSelected(index == 0);
        imgData.setSelected(index == 1);
        tvData.setSelected(index == 1);
        imgKnowledge.setSelected(index == 2);
        tvKnowledge.setSelected(index == 2);
        imgShopping.setSelected(index == 3);
        tvShopping.setSelected(index == 3);
        imgMyInfo.setSelected(index == 4);
        tvMyInfo.setSelected(index == 4);
        showFragment();
    }


    // 用于记录所有添加到FragmentManager中的Fragment的tag
    private ArrayList<String> mFragmentTags;

    /**
     * 实例化Fragment
     *
     * @param currIndex Fragment的索引
     * @return 对应索引的Fragment
     */
    private Fragment instantFragment(int currIndex) {
        // Only 0 to 4 produce a fragment. Any other index returns null, so currIndex must stay in
        // that range.
        Fragment fragment = null;
        switch (currIndex) {
            case 0:
                fragment = new RecoveryFragment();
                break;
            case 1:
                fragment = new DataFragment();
                break;
            case 2:
                fragment = new KnowledgeFragment();
                break;
            case 3:
                fragment = new ShoppingWebFragment();
                break;
            case 4:
                fragment = new MineFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * 隐藏之前的Fragment,显示一个新的Fragment
     */
    private void showFragment() {
        // Looking up by tag reuses an instance already in the manager, so each fragment is created
        // only the first time its tab is shown.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = (Fragment) (mFragmentManager.findFragmentByTag(mFragmentTags.get(currIndex)));
        if (fragment == null) {
            fragment = instantFragment(currIndex);
        }
        //隐藏其他Fragment
        for (int i = 0; i < mFragmentTags.size(); i++) {
            Fragment f = (Fragment) (mFragmentManager.findFragmentByTag(mFragmentTags.get(i)));
            if (f != null && f.isAdded()) {
                ft.hide(f);
            }
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            // The tag is set here so later findFragmentByTag calls find this instance.
            ft.add(R.id.main_fragment_group, fragment, mFragmentTags.get(currIndex));
        }
        // Allowing state loss lets a switch run after state is saved. executePendingTransactions
        // applies it at once, so the next lookup and isAdded check see the result.
        ft.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }


    /**
     * 当被系统杀死时保存Fragment的tag以及相应的currIndex等信息
     *
     * @param outState 保存用的outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURR_INDEX, currIndex);
        outState.putStringArrayList(FRAGMENT_TAGS, mFragmentTags);
    }

    /**
     * 读取之前保存的相应信息
     *
     * @param savedInstanceState 从中读取数据的savedInstanceState
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        initFromSavedInstantsState(savedInstanceState);
    }

    /**
     * 从保存的数据中获得当前Fragment的索引并显示Fragment
     *
     * @param savedInstanceState 保存后的savedInstanceState
     */
    private void initFromSavedInstantsState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, which falls back to the home tab.
        mFragmentTags = savedInstanceState.getStringArrayList(FRAGMENT_TAGS);
        selectTab(savedInstanceState.getInt(CURR_INDEX));
    }

    /**
     * 切换tab: LogoutEvent(index) shows tab index (0 after a forced logout, 2, the knowledge tab,
     * for the study task).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent logoutEvent) {
        selectTab(logoutEvent.getIndex());
    }

    /**
     * 商城: shows the mall tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShoppingEvent shoppingEvent) {
        selectTab(3);
    }

    /**
     * 未读消息: looked up again while logged in; after a logout (false) every count is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.isRefresh() && Config.uId != 0) {
            handelUnRead();
        } else {
            SharedPreferencesUtil.saveData(this, Contans.IM_UNREAD_NUM, "0");
            EventBus.getDefault().post(new UnReadEvent(0, 0, 0));
        }
    }

    /**
     * 用户信息: the profile changed somewhere, so Config.user is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoEvent userInfoEvent) {
        if (Config.uId != 0) {
            handelUserInfo();
        }
    }

    /**
     * 推送/广告: opens the pushed page. The start screen's cold-start push arrives sticky and is
     * taken off once handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(AdvertEvent advertEvent) {
        if (advertEvent.isFromSplash()) {
            EventBus.getDefault().removeStickyEvent(advertEvent);
        }
        if (!TextUtils.isEmpty(advertEvent.getUrl())) {
            Intent intent = new Intent(MainActivity.this, HomeH5ArticleActivity.class);
            intent.putExtra("url", advertEvent.getUrl());
            intent.putExtra("id", advertEvent.getResourceId());
            intent.putExtra("title", advertEvent.getTitle());
            startActivity(intent);
        }
    }

    //未读条数: system messages and post comments from the server, plus the IM sessions' unread
    public void handelUnRead() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<MessageUnReadBean>>post(UrlUtil.handelUnReadMeaasge())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<MessageUnReadBean>>(this) {
                    @Override
                    public void onSuccess(final BaseBean<MessageUnReadBean> bean, Call call, Response response) {
                        if (bean.getData() == null) {
                            return;
                        }
                        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
                            @Override
                            public void onSuccess(List<RecentContact> recentContacts) {
                                int imCount = 0;
                                if (recentContacts != null) {
                                    for (RecentContact recentContact : recentContacts) {
                                        imCount += recentContact.getUnreadCount();
                                    }
                                }
                                int systemCount = bean.getData().getSystemCount();
                                int topicsCount = bean.getData().getTopicsCount();
                                int sumCount = systemCount + topicsCount + imCount;
                                SharedPreferencesUtil.saveData(MainActivity.this, Contans.IM_UNREAD_NUM, "" + sumCount);
                                EventBus.getDefault().post(new UnReadEvent(sumCount, systemCount, topicsCount));
                            }

                            @Override
                            public void onFailed(int code) {

                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });
                    }
                });
    }

    //用户信息: the login answer for the saved account and login token
    public void handelUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", SharedPreferencesUtil.getData(this, "account", "") + "");
        map.put("loginToken", Config.loginToken + "");
        map.put("type", "0");
        map.put("logType", "1");
        map.put("deviceId", Util.getUUID());
        map.put("androidId", AppHelper.getAndroidId(this));
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        OkGo.<BaseBean<LoginBean>>get(UrlUtil.getLogin())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<LoginBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> loginBaseBean, Call call, Response response) {
                        if (loginBaseBean.getData() != null) {
                            Config.user = loginBaseBean.getData();
                            // as after the login (LoginBindActivity): no name shows the masked account
                            if (TextUtils.isEmpty(Config.user.getConsumer().getName())) {
                                Config.user.getConsumer().setName(Config.user.getConsumer().getAccount().replace(Config.user.getConsumer().getAccount().substring(3, 8), "****"));
                            }
                        }
                    }
                });
    }

    //商城入口: saves the mall's entry and detail pages for the mall tab and the account screen while
    // the mall is open (state "1"); otherwise empties them, so neither opens a mall page
    public void handelShopping() {
        OkGo.<BaseBean<RecoveryShoppingBean>>post(UrlUtil.handelShopping())
                .tag(this)
                .execute(new HttpCallBack<BaseBean<RecoveryShoppingBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<RecoveryShoppingBean> bean, Call call, Response response) {
                        if (bean.getData() != null) {
                            boolean open = "1".equals(bean.getData().getState());
                            SharedPreferencesUtil.saveData(MainActivity.this, Contans.SHOPPING_IN_URL, open ? bean.getData().getPath() : "");
                            SharedPreferencesUtil.saveData(MainActivity.this, Contans.SHOPPING_DETAIL_URL, open ? bean.getData().getDetailPath() : "");
                        }
                    }
                });
    }

    //版本更新: result 1 offers the update, 2 forces it; any other answer means none
    public void handelVersion() {
        HashMap<String, String> params = new HashMap<>();
        params.put("packageName", "com.brivolix.lhjs");
        params.put("versionCode", AppHelper.getMyVersion(this) + "");
        JSONObject js = new JSONObject(params);
        OkGo.post(UrlUtil.getConfigApkapi_query())
                .tag(UrlUtil.getConfigApkapi_query())
                .upJson(js)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UpdateVersionBean bean = new Gson().fromJson(s, UpdateVersionBean.class);
                        if (bean != null && bean.getData() != null && (bean.getResult() == 1 || bean.getResult() == 2)) {
                            new UpdateVersionDialog(MainActivity.this, R.style.mydialog, bean).show();
                        }
                    }
                });
    }


    // the login (its token) the first-login notice was shown for
    private long oneRegToken;

    /**
     * 首次登陆: after a login whose oneReg is "0" the notice shows once; its button marks the account.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Config.user != null && "0".equals(Config.user.getConsumer().getOneReg()) && oneRegToken != Config.loginToken) {
            oneRegToken = Config.loginToken;
            new WeiXinRegisterDialog(this, this, R.style.mydialog).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels pending OkGo requests tagged with this URL when the activity is destroyed.
        OkGo.getInstance().cancelTag(UrlUtil.getConfigApkapi_query());
    }

    // 双击返回退出功能
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled. Every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click() {
        Timer tExit = null;
        if (isExit == false) {
            isExit = true; // 准备退出
            ToastUtil.showToast(this, "再按一次退出程序");
            // A new Timer each time: after 2000 ms its thread clears the flag, so a later press
            // shows the hint again.
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后取消退出状态

        } else {
            finish();
            // After finish() this also ends the whole process, not just the activity.
            System.exit(0);
        }
    }
}
