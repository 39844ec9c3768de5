/*
 * Shows a share sheet at the bottom of the screen. onCreate inflates dialog_share, binds five
 * views, makes the window full width at the bottom, and gives the four share entries the caller's
 * listener. Cancel goes to this class's own onClick. The sheet never dismisses itself on a share
 * tap, so any closing after a share is up to the caller's listener.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Share sheet at the bottom of the screen: WeChat friend, WeChat moments, QQ friend and QQ zone.
 * Their taps go to the click listener given, which tells them apart by id; cancel only closes.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.ll_share_wxfriend)
    LinearLayout llShareWxfriend;
    @Bind(R.id.ll_share_wxzone)
    LinearLayout llShareWxzone;
    @Bind(R.id.rl_share_qqfriend)
    RelativeLayout rlShareQqfriend;
    @Bind(R.id.ll_share_qqzone)
    LinearLayout llShareQqzone;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    private Context context;
    /**
     * One listener serves all four entries, so it has to tell them apart by view id; if it is
     * null, taps on the entries do nothing.
     */
    private View.OnClickListener onClickListener;

    public ShareDialog(Context context, int themeResId, View.OnClickListener onClickListener) {
        super(context, themeResId);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        // Full width at the bottom of the screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Set only after bind, because the fields are null until ButterKnife.bind returns.
        llShareWxfriend.setOnClickListener(onClickListener);
        llShareWxzone.setOnClickListener(onClickListener);
        rlShareQqfriend.setOnClickListener(onClickListener);
        llShareQqzone.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Share taps never reach this method, so cancel is the only id it receives.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
