/*
 * 首页 fragment that shows the user's score figures and opens feature screens, sending the user to
 * login first when no session is present. initData may open the login-abnormal screen, then starts
 * a background login whose callback fills the three score views and broadcasts LOGIN_ACTION, and
 * registers a receiver. That receiver refreshes or clears the same views when score, login or
 * logout broadcasts arrive. Session state is read from UserUtil's static fields, and
 * MyInfoFragment listens for the LOGIN_ACTION sent here. onDestroyView undoes the binding and the
 * receiver and cancels pending requests.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.bean.LoginBean;
import com.brivolix.lhjs.http.LoginHttp;
import com.brivolix.lhjs.http.MainFragmentHttp;
import com.brivolix.lhjs.ui.AhNursePushActivity;
import com.brivolix.lhjs.ui.IngotMallActivity;
import com.brivolix.lhjs.ui.LoginAbnormalActivity;
import com.brivolix.lhjs.ui.LoginActivity;
import com.brivolix.lhjs.ui.MineDollarActivity;
import com.brivolix.lhjs.ui.MyFriendListActivity;
import com.brivolix.lhjs.ui.OptionActivity;
import com.brivolix.lhjs.ui.WifiActivity;
import com.brivolix.lhjs.ui.WingMallActivity;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

/**
 * 首页
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView and nulled by ButterKnife.unbind in onDestroyView, so
     * every view field is usable only while the view exists.
     */
    @Bind(R.id.lay_video)
    LinearLayout layVideo;
    @Bind(R.id.lay_nursePush)
    LinearLayout layNursePush;
    @Bind(R.id.ll_wingMall)
    LinearLayout llWingMall;
    @Bind(R.id.ll_ingot_mall)
    LinearLayout llIngotMall;
    @Bind(R.id.ll_mine_dollar)
    LinearLayout llMineDollar;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.imageView)
    ImageView imageView;

    @Bind(R.id.tv_incomeScore)
    TextView tvIncomeScore;
    @Bind(R.id.tv_spendScore)
    TextView tvSpendScore;
    @Bind(R.id.img_option)
    ImageView imgOption;
    @Bind(R.id.ll_wifi)
    AutoLinearLayout llWifi;

    @Override
    public View initView(LayoutInflater inflater) {
        // Binding right after inflation fills the @Bind fields from this layout. initData,
        // onListener and the receiver all rely on them being non-null.
        View view = View.inflate(getActivity(), R.layout.fragment_main, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {

        // Reads the flag from the hosting activity's launch intent and defaults to false when it
        // is absent, so the abnormal-login screen opens only when the launcher asked for it.
        boolean isShowLoginAbnormal = getActivity().getIntent().getBooleanExtra("isShowLoginAbnormal", false);
        if (isShowLoginAbnormal)
            startActivity(new Intent(getActivity(), LoginAbnormalActivity.class));

        // Starts the background login. The score views are filled only in its callback, not here.
        loginOnBack();

        // Registers on the activity rather than the fragment, so it must be paired with the
        // unregister call in onDestroyView.
        registeredBroadCast();

        // Only the six clickable tiles get the ripple. imgOption is clickable but gets none.
        ViewUtil.addRippleToView(layVideo, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(layNursePush, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(llWingMall, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(llMineDollar, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(llIngotMall, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(llWifi, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        layVideo.setOnClickListener(this);
        llIngotMall.setOnClickListener(this);
        layNursePush.setOnClickListener(this);
        llWingMall.setOnClickListener(this);
        llMineDollar.setOnClickListener(this);
        imgOption.setOnClickListener(this);
        llWifi.setOnClickListener(this);
    }


    /**
     * 自动登录
     */
    private void loginOnBack() {
        LoginHttp.getInstance().loginOnBack(getActivity(), new LoginHttp.OnLoginLinstener() {
            @Override
            public void Login(LoginBean bean) {
                // Reads UserUtil's static score fields rather than the returned bean. Spend is
                // shown as an absolute value, so a stored -30 prints as "今日支出:30".
                tvScore.setText(UserUtil.score + "元宝");
                tvIncomeScore.setText("今日收入:" + UserUtil.incomeScore);
                tvSpendScore.setText("今日支出:" + Math.abs(UserUtil.spendScore));

                // Tells other listeners, such as MyInfoFragment, that login completed. The
                // LOGIN_RESULT branch of the receiver sends the same broadcast.
                Intent intent = new Intent();
                intent.setAction(Contants.LOGIN_ACTION);
                getActivity().sendBroadcast(intent);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with registeredBroadCast in initData. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(receiver);
        // Cancels pending OkGo requests tagged with the login and score URLs, leaving none of them
        // running once the views are unbound.
        OkGo.getInstance().cancelTag(UrlUtil.getLogin());
        OkGo.getInstance().cancelTag(UrlUtil.getMyDollarScore());
    }

    @Override
    public void onClick(View v) {
        // Every case except img_option requires a session: UserUtil.CONFID other than -1 and a
        // non-null UserUtil.userInfo. If either check fails, the login screen opens instead of the
        // feature.
        switch (v.getId()) {

            case R.id.img_option:
                startActivity(new Intent(getActivity(), OptionActivity.class));
                break;

            case R.id.lay_video:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), MyFriendListActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.lay_nursePush:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), AhNursePushActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.ll_wingMall:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), WingMallActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.ll_mine_dollar:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), MineDollarActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.ll_ingot_mall:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), IngotMallActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.ll_wifi:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), WifiActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;

        }
    }

    /**
     * Listens for score updates, login results and main-screen logout, all delivered to the one
     * receiver below.
     */
    private void registeredBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Contants.UPDATE_SCORE);
        filter.addAction(Contants.LOGIN_RESULT);
        filter.addAction(Contants.MAIN_LOGOUT);
        getActivity().registerReceiver(receiver, filter);
    }


    /**
     * 广播接收器
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The branches are independent if statements checked in turn, and each action matches
            // at most one of them. UPDATE_SCORE hands the three score views to
            // MainFragmentHttp.queryScore.
            if (intent.getAction().equals(Contants.UPDATE_SCORE)) {

                MainFragmentHttp.getInstance().queryScore(context, tvScore, tvIncomeScore, tvSpendScore);
            }
            if (intent.getAction().equals(Contants.LOGIN_RESULT)) {

                // Repeats the display steps of the loginOnBack callback and then sends the same
                // LOGIN_ACTION broadcast, so a login result reported elsewhere updates this screen
                // and MyInfoFragment alike.
                tvScore.setText(UserUtil.score + "元宝");
                tvIncomeScore.setText("今日收入:" + UserUtil.incomeScore);
                tvSpendScore.setText("今日支出:" + Math.abs(UserUtil.spendScore));

                Intent i = new Intent();
                i.setAction(Contants.LOGIN_ACTION);
                context.sendBroadcast(i);
            }
            if (intent.getAction().equals(Contants.MAIN_LOGOUT)) {

                // Logout empties all three texts rather than showing zeros.
                tvScore.setText("");
                tvIncomeScore.setText("");
                tvSpendScore.setText("");

            }

        }
    };
}
