package com.brivolix.lhjs.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.http.UpdateVersionHttp;
import com.brivolix.lhjs.service.GetuiIntentService;
import com.brivolix.lhjs.service.GetuiPushService;
import com.brivolix.lhjs.ui.fragment.MainFragment;
import com.brivolix.lhjs.ui.fragment.MyInfoFragment;
import com.brivolix.lhjs.ui.fragment.NurseRankingFragment;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Bottom tab bar views: main, my info and nurse ranking. Each tab's icon and text carry the
     * selected state for the current tab.
     */
    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.tv_main)
    TextView tvMain;
    @Bind(R.id.lay_main)
    LinearLayout layMain;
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
    @Bind(R.id.img_nuresrank)
    ImageView imgNuresrank;
    @Bind(R.id.tv_nuresrank)
    TextView tvNuresrank;
    @Bind(R.id.ll_nuresranking)
    AutoLinearLayout llNuresranking;
    /**
     * Bundle keys written in onSaveInstanceState and read in initFromSavedInstantsState. Both
     * sides must use the same strings.
     */
    private static final String CURR_INDEX = "currIndex";
    private static final String FRAGMENT_TAGS = "fragmentTags";

    private FragmentManager mFragmentManager;
    /**
     * Indexes both mFragmentTags and instantFragment: 0 main, 1 my info, 2 nurse ranking. Because
     * it is static it outlives this instance, which is why onCreate resets it.
     */
    private static int currIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The push SDK gets the application context, so the registration does not keep this
        // activity alive.
        PushManager.getInstance().initialize(this.getApplicationContext(), GetuiPushService.class);//个推绑定
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiIntentService.class);//个推绑定
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        currIndex = 0;
        // Tag order must match the index mapping in instantFragment, because tag i is looked up
        // for fragment i.
        mFragmentTags = new ArrayList<String>(Arrays.asList("MainPageFragment", "MineFragment", "NurseRankingFragment"));
        mFragmentManager = getSupportFragmentManager();
        // On first creation index 0 is shown. After recreation the index and tags come from the
        // bundle, and fragments the manager already restored are found by tag instead of being
        // added again.
        if (savedInstanceState == null) {
            showFragment();
        } else {
            initFromSavedInstantsState(savedInstanceState);
        }
        layMain.setOnClickListener(this);
        layMyInfo.setOnClickListener(this);
        llNuresranking.setOnClickListener(this);

        // The initial selection matches currIndex 0.
        imgMain.setSelected(true);
        tvMain.setSelected(true);

        ViewUtil.addRippleToView(layMain, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(layMyInfo, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(llNuresranking, 5, R.color.colorGrayLight);

        // Runs on every creation. onDestroy cancels OkGo requests tagged with
        // UrlUtil.getConfigApkapi_query().
        UpdateVersionHttp.getInstance().checkVsersion(this); // 版本更新
    }

    @Override
    public void onClick(View v) {
        // Each tab sets currIndex and marks only its own icon and text as selected. Any other id
        // keeps the index and re-shows the current fragment.
        switch (v.getId()) {
            case R.id.lay_main:
                currIndex = 0;
                imgMain.setSelected(true);
                tvMain.setSelected(true);
                imgMyInfo.setSelected(false);
                tvMyInfo.setSelected(false);
                imgNuresrank.setSelected(false);
                tvNuresrank.setSelected(false);
                break;
            case R.id.ll_nuresranking:
                currIndex = 2;
                imgMain.setSelected(false);
                tvMain.setSelected(false);
                imgMyInfo.setSelected(false);
                tvMyInfo.setSelected(false);
                imgNuresrank.setSelected(true);
                tvNuresrank.setSelected(true);
                break;
            case R.id.lay_myInfo:
                currIndex = 1;
                imgMain.setSelected(false);
                tvMain.setSelected(false);
                imgMyInfo.setSelected(true);
                tvMyInfo.setSelected(true);
                imgNuresrank.setSelected(false);
                tvNuresrank.setSelected(false);
                break;
            default:
                break;
        }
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
        // Only 0 to 2 produce a fragment. Any other index returns null, so currIndex must stay in
        // that range.
        Fragment fragment = null;
        switch (currIndex) {
            case 0:
                fragment = new MainFragment();
                break;
            case 1:
                fragment = new MyInfoFragment();
                break;
            case 2:
                fragment = new NurseRankingFragment();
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
        // getInt returns 0 when the key is absent, which falls back to the main tab.
        currIndex = savedInstanceState.getInt(CURR_INDEX);
        mFragmentTags = savedInstanceState.getStringArrayList(FRAGMENT_TAGS);
        showFragment();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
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
