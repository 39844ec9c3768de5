package com.brivolix.lhjs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.log.LogUtils;

/**
 * 微信支付回调: the WeChat SDK opens this screen with the pay result. It hands the intent to api,
 * passes the result to the listener the pay screen set, and closes at once with no transition.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    /**
     * Static, so the pay screen can set it before WeChat opens this one. The latest setter wins.
     */
    private static OnWXPayLinstener payLinstener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Contans.WX_APPID);
        api.handleIntent(getIntent(), this);
        LogUtils.e(">>>>>WXPayEntryActivity:Oncreate");

        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e(">>>>>WXPayEntryActivity:onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e(">>>>>WXPayEntryActivity:errCode:" + baseResp.errCode);
        // errCode 0 is a paid order; -1 failed, -2 cancelled by the user.
        if (payLinstener != null) {
            payLinstener.wxResult(baseResp.errCode, baseResp.errStr);
        }
        //禁掉微信启动动画
        overridePendingTransition(0, 0);
        finish();
    }

    //支付回调
    public interface OnWXPayLinstener {
        //res 0为支付成功；msg 为微信返回的提示文字
        void wxResult(int res, String msg);
    }

    public static void setOnWXPayLinstener(OnWXPayLinstener linstener) {
        payLinstener = linstener;
    }
}
