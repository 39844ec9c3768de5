/*
 * 我的界面 fragment that shows the user's nickname and opens account screens, each guarded by the same
 * session check as MainFragment. initData fills the nickname when UserUtil.userInfo is set and
 * registers a receiver. LOGIN_ACTION, which MainFragment broadcasts after a login, refreshes the
 * nickname, and MYINFO_LOGOUT resets it to a login prompt. onDestroyView unbinds the views and
 * unregisters the receiver registered in initData.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoRelativeLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.ui.IngotMallActivity;
import com.brivolix.lhjs.ui.InvitationCodeActivity;
import com.brivolix.lhjs.ui.LoginActivity;
import com.brivolix.lhjs.ui.SettingActivity;
import com.brivolix.lhjs.ui.UserFeedBackActivity;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

/**
 * 我的界面
 */
public class MyInfoFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Filled by ButterKnife.bind in initView and cleared by unbind in onDestroyView, so these
     * fields are valid only between those two calls.
     */
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_nickName)
    TextView tvNickName;
    @Bind(R.id.rl_dollar_shopping)
    RelativeLayout rlDollarShopping;
    @Bind(R.id.rl_option)
    AutoRelativeLayout rlOption;
    @Bind(R.id.rl_invitation_code)
    AutoRelativeLayout rlInvitationCode;
    @Bind(R.id.rl_setting)
    AutoRelativeLayout rlSetting;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = View.inflate(getActivity(), R.layout.fragment_myinfo, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // With no userInfo, the nickname keeps whatever text the layout gives it.
        if (UserUtil.userInfo != null)
            tvNickName.setText(UserUtil.userInfo.getData().getName());
        registeredBroadCast();

        // The ripple goes on the four rows. The nickname is clickable but gets none.
        ViewUtil.addRippleToView(rlDollarShopping, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(rlOption, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(rlInvitationCode, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(rlSetting, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        rlDollarShopping.setOnClickListener(this);
        // The nickname doubles as a login entry point; see its case in onClick.
        tvNickName.setOnClickListener(this);
        rlOption.setOnClickListener(this);
        rlInvitationCode.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        // Each case checks CONFID != -1 and a non-null userInfo. Failing either check opens
        // LoginActivity instead of the row's screen.
        switch (v.getId()) {
            case R.id.rl_dollar_shopping:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), IngotMallActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_nickName:
                // When logged in, tapping the nickname does nothing. Only the logged-out branch
                // acts.
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {

                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.rl_option:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), UserFeedBackActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.rl_invitation_code:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), InvitationCodeActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.rl_setting:
                if (UserUtil.CONFID != -1 && UserUtil.userInfo != null) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;

        }
    }

    /**
     * LOGIN_ACTION comes from MainFragment after login. MYINFO_LOGOUT marks logout for this
     * screen.
     */
    private void registeredBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Contants.LOGIN_ACTION);
        filter.addAction(Contants.MYINFO_LOGOUT);
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Reads the name straight from UserUtil.userInfo, so userInfo must already be set when
            // LOGIN_ACTION arrives.
            if (intent.getAction().equals(Contants.LOGIN_ACTION)) {
                tvNickName.setText(UserUtil.userInfo.getData().getName());
            }
            if (intent.getAction().equals(Contants.MYINFO_LOGOUT)) {
                // Restores the login prompt text, which matches the logged-out behavior of tapping
                // the nickname.
                tvNickName.setText("点击登录");
            }

        }
    };
}
