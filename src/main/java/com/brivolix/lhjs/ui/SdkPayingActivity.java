/*
 * Runs one payment through PayUtil and reports the outcome by broadcast. initData reads the type
 * extra: 86, which is also used when the extra is absent, sends the "alipay" extra to aliPay. Any
 * other value builds a PayBean from the intent's extras and calls wxPay. The listener set in
 * onListener turns PayUtil's result into a "YJB_SDKPAY" broadcast carrying result and msg, then
 * finishes the activity.
 */
package com.brivolix.lhjs.ui;

import android.content.Intent;
import android.util.Log;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.bean.PayBean;
import com.brivolix.lhjs.pay.PayUtil;
import com.brivolix.lhjs.utils.Contants;

public class SdkPayingActivity extends BaseActivity {


    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_paying);
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 86);

        if (type == 86) {
            PayUtil.getInstance().aliPay(getIntent().getStringExtra("alipay"), this);
        } else {
            PayBean bean = new PayBean();
            PayBean.DataBean dataBean = new PayBean.DataBean();
            dataBean.setAppid("YOUR_WX_APP_ID");
            dataBean.setPartnerid(getIntent().getStringExtra("partnerId"));
            dataBean.setPrepayid(getIntent().getStringExtra("prepayId"));
            dataBean.setNoncestr(getIntent().getStringExtra("nonceStr"));
            dataBean.setTimestamp(getIntent().getStringExtra("timeStamp"));
            dataBean.setPackageX(getIntent().getStringExtra("packageValue"));
            dataBean.setSign(getIntent().getStringExtra("sign"));
            bean.setData(dataBean);
            PayUtil.getInstance().wxPay(Contants.WX_APPID, this, bean);
        }
    }

    @Override
    protected void onListener() {
        PayUtil.getInstance().setOnPayLinstener(new PayUtil.OnPayLinstener() {
            @Override
            public void OnResult(int result, String msg) {
                Log.i("123", ">>>>>sample_result:" + result);
                Log.i("!23", ">>>>>sample_msg:" + msg);

                // Receivers of this action get result as an int and msg as a String. Because the
                // activity finishes right after sending, the broadcast is the only way the outcome
                // leaves this screen.
                Intent i = new Intent("YJB_SDKPAY");
                i.putExtra("result", result);
                i.putExtra("msg", msg);
                sendBroadcast(i);
                finish();
            }
        });
    }


}
