/*
 * A screen with no UI that receives WeChat SDK callbacks and passes the results to listeners held
 * in static fields. onCreate creates the API with the app id and hands it the launching intent,
 * and onNewIntent does the same for later intents; the SDK reports back through onReq and onResp.
 * onResp sends the outcome to the share listener and the login listener, then closes the activity
 * without a transition. Callers must register their listeners through the static setters before
 * starting a login or share, because the SDK creates this activity itself.
 */
package com.brivolix.lhjs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.log.LogUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onCreate must run first.
     */
    private IWXAPI api;

    /**
     * Static so that a listener set before WeChat launches this activity is reachable from the new
     * instance.
     */
    public static OnWXLoginLinstener wxLoginLinstener;

    private static OnWxShareListener shareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this,Contans.WX_APPID);
        api.handleIntent(getIntent(),this);
        LogUtils.e(">>>>>WXEntryActivity:Oncreate");

        // The activity is closed immediately after handleIntent, with no transition animation,
        // since it has nothing to show.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e(">>>>>WXEntryActivity:onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e(">>>>>WXEntryActivity:onResp");
        LogUtils.e(">>>>>errCode:" + baseResp.errCode);
        // errCode 0 is success. A non-login response goes to the share path and every response to
        // the login path, each in its own try, so a failure in one does not stop the other.
        if (baseResp.errCode == 0) {
            try {
                LogUtils.e(">>>>>分享成功");
                // Login responses are SendAuth.Resp, so they skip the share callback. An unset
                // shareListener throws here, and the catch below logs it.
                if (!(baseResp instanceof SendAuth.Resp)) shareListener.shareResult(0);
            } catch (Exception e) {
                LogUtils.e(">>>>>分享error：" + e.getMessage());
            }
            try {
                LogUtils.e(">>>>>code");
                // For share responses this cast throws ClassCastException, which the catch logs,
                // so the login listener is notified on success only for auth responses.
                String weixinCode = ((SendAuth.Resp) baseResp).code;
                wxLoginLinstener.wxResult(0,weixinCode,"登录成功");
            } catch (Exception e) {
                LogUtils.e(">>>>>登录error：" + e.getMessage());
            }
        } else {
            LogUtils.e(">>>>>分享失败");
            // Any non-zero code reports failure to each listener that is set, with -1 and an empty code.
            if (wxLoginLinstener != null) wxLoginLinstener.wxResult(-1,"","登录失败");
            if (shareListener != null) shareListener.shareResult(-1);
        }
        //禁掉微信启动动画
        overridePendingTransition(0, 0);
        finish();
        LogUtils.e(">>>>>分享结束");
    }

    //登录回调
    public interface OnWXLoginLinstener {
        //errCode 0为登录成功，-1为失败；code 为微信返回的授权code；msg 为提示文字
        void wxResult(int errCode, String code, String msg);
    }
    /**
     * Replaces any earlier listener; the static reference holds it until it is replaced again.
     */
    public static void setOnWXLoginLinstener(OnWXLoginLinstener linstener){
        wxLoginLinstener = linstener;
    }

    //分享回调
    public interface OnWxShareListener {
        /**
         * onResp passes 0 for success and -1 for any non-zero WeChat error code.
         */
        void shareResult(int errCode);
    }
    public static void setOnWxShareListener(OnWxShareListener listener) {
        shareListener = listener;
    }
}
