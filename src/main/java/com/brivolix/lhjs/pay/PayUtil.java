/*
 * Starts Alipay or WeChat payments and reports the outcome through one listener, which
 * setOnPayLinstener must set before a payment starts. Both the handler and the WeChat callback
 * call that listener without a null check. For Alipay, a background thread runs PayTask and sends
 * the raw result string to a Handler, which maps it to 0 or -1. For WeChat, the reply's prepay
 * fields are copied into a PayReq, and WXPayEntryActivity's result is passed on unchanged.
 */
package com.brivolix.lhjs.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brivolix.lhjs.bean.PayBean;
import com.brivolix.lhjs.utils.log.LogUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.wxapi.WXPayEntryActivity;

/**
 * 调启支付
 */
public class PayUtil {

    public static PayUtil payUtil = null;
    private IWXAPI iwxapi;
    private Thread thread;

    /**
     * Created lazily and shared, so the listener and the Handler belong to this one object.
     */
    public static PayUtil getInstance() {
        if (payUtil == null) {
            payUtil = new PayUtil();
        }
        return payUtil;
    }


    /**
     * 支付通知
     */
    private OnPayLinstener linstener;

    public interface OnPayLinstener {
        void OnResult(int result, String msg);
    }

    /**
     * 支付宝支付
     * @param orderInfo 支付字符串
     * @param activity
     */
    public void aliPay(final String orderInfo, final Activity activity) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo, true);

                // what = 1 is the only case the handler reacts to.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);


            }
        };

        // 必须异步调用
        thread = new Thread(payRunnable);
        thread.start();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // Status "9000" reports code 0 with a success message; any other status
                    // reports -1.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        linstener.OnResult(0, "支付成功");
                    } else {
                        linstener.OnResult(-1, "支付失败");
                    }
                    break;

            }
        }
    };

    /**
     * 微信支付
     * @param appid
     * @param context
     * @param bean
     */
    public void wxPay(String appid, Context context, PayBean bean) {
        // The same appid is used to register the API and to fill the request.
        iwxapi = WXAPIFactory.createWXAPI(context, appid);
        iwxapi.registerApp(appid);
        LogUtil.i(">>>>>微信支付");
        // If WeChat is missing or does not support the API, only a toast is shown and no request
        // is sent.
        if (iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI()) {
            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId = bean.getData().getPartnerid();
            request.prepayId = bean.getData().getPrepayid();
            request.nonceStr = bean.getData().getNoncestr();
            request.timeStamp = bean.getData().getTimestamp();
            request.packageValue = bean.getData().getPackageX();
            request.sign = bean.getData().getSign();
            iwxapi.sendReq(request);
        } else {
            ToastUtil.showToast(context,"请先安装或者更新微信");
        }
        // Set on both branches, after sendReq; it passes res and msg to the payment listener
        // unchanged.
        WXPayEntryActivity.setOnWXPayLinstener(new WXPayEntryActivity.OnWXPayLinstener() {
            @Override
            public void wxResult(int res, String msg) {
                linstener.OnResult(res,msg);
            }
        });

    }


    public void setOnPayLinstener(OnPayLinstener l) {
        this.linstener = l;
    }

}
