package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Shown after a successful sign-in: the day of the sign-in run and the coins it earned.
 */
public class SignDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_coin_num)
    TextView tvCoinNum;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private Context context;
    private String coinNum = "";
    private String day = "";

    public SignDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Both are read in onCreate, so they must be set before the dialog is first shown.
     */
    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        ButterKnife.bind(this);
        // For example day "3" and coinNum "10" show "已连续签到3天" and "+10积分".
        tvDay.setText("已连续签到" + day + "天");
        tvCoinNum.setText("+" + coinNum + "积分");
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                dismiss();
                break;
        }
    }
}
