/*
 * Shows the user's points balance with an amount field, a close icon, a send row and an earn link.
 * The balance is read from the shared Config.user when the dialog is created and again on each
 * send or earn tap. The Activity passed to the constructor shows the toasts and starts the earn
 * page. The send row checks the typed amount against the balance, and the earn link opens an
 * in-app web page.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.log.ToastUtil;

public class SendAihuiCoinDialog extends Dialog {

    @Bind(R.id.iv_dissmiss)
    ImageView ivDissmiss;
    @Bind(R.id.tv_aihuiCoin)
    TextView tvAihuiCoin;
    @Bind(R.id.et_sendAihuiCoin)
    EditText etSendAihuiCoin;
    @Bind(R.id.rl_send)
    RelativeLayout rlSend;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_markMoney)
    TextView tvMarkMoney;
    private Activity activity;
    private int cid;

    public SendAihuiCoinDialog(Context context, Activity activity, int theme,int id) {
        super(context, theme);
        this.activity = activity;
        this.cid = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sendaihuicoin);
        ButterKnife.bind(this);
        // Config.user and its consumer must already be set. The balance is read here and again on
        // every send or earn tap.
        tvAihuiCoin.setText("积分余额  "+ Config.user.getConsumer().getAihuiCoin());
        ivDissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field gives the same warning as an unparseable one. Trimming happens
                // only before parsing, so a field of only spaces passes this check, then fails in
                // parseLong and gets the warning.
                if (TextUtils.isEmpty(etSendAihuiCoin.getText().toString())){
                    ToastUtil.showWarningToast(activity,"请输入积分数量");
                }else {
                    long coin;
                    try {
                        // Inputs such as 1.5, or numbers beyond the long range, throw
                        // NumberFormatException and return after the warning.
                        coin = Long.parseLong(etSendAihuiCoin.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtil.showWarningToast(activity,"请输入积分数量");
                        return;
                    }
                    // Compares the amount with the current balance. For example, with a balance of
                    // 100, typing 150 shows the not-enough-points warning.
                    if (coin>Config.user.getConsumer().getAihuiCoin()){
                        ToastUtil.showWarningToast(activity,"积分不足，请充值后继续赠送");
                    }
                }
            }
        });

        tvMarkMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page is started from the activity passed in, not from the dialog's own
                // context.
                Intent intent = new Intent(activity, HomeH5ArticleActivity.class);
                intent.putExtra("title", "赚钱");
                intent.putExtra("type", "网页");
                // The query string carries the current balance as iconNum, the key fields from
                // Contans and Config.uId, and is appended to UrlUtil.BaseUrl_Community.
                intent.putExtra("url", UrlUtil.BaseUrl_Community + "earnhome?iconNum="
                        + Config.user.getConsumer().getAihuiCoin()+"&accessKeyId="+ Contans.accessKeyId+"&accessKeySecret="+ Contans.accessKeySecret+"&userId="+Config.uId);
                activity.startActivity(intent);
            }
        });
    }
}
