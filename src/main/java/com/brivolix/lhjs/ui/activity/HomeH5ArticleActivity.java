/*
 * Shows a web page in a WebView whose address is built from intent extras, and lets that page call
 * back into the app to log in, open a doctor page or share. initView reads the id, type, title and
 * url extras. initData configures the WebView, composes the query string for the given type, and
 * installs the clients, the download handler and the Android JavaScript bridge. A toShare call
 * from the page stores the title, description, URL and image in fields and shows ShareDialog,
 * whose buttons hand those fields to the WeChat or QQ senders; viewShare reports a finished QQ
 * share to the server. EventBus is registered in onCreate and unregistered in onDestroy.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.model.event.WebViewEvent;
import com.brivolix.lhjs.ui.dialog.ShareDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.MyLog;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 精选文章
 */

public class HomeH5ArticleActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.rl_webView)
    RelativeLayout rlWebView;
    /**
     * title, description, shareUrl and imgUrl are set only by the JavaScript toShare call and are
     * read by wxShare and shareToQQ; before that call they are null.
     */
    private String title;
    private String description;
    private String shareUrl;
    private String imgUrl;
    private Tencent tencent;
    private ShareDialog shareDialog; //积分分享
    private IWXAPI iwxapiShare;
    /**
     * Holds 1 to 4 according to the dialog button pressed, and is sent by viewShare when QQ
     * reports completion.
     */
    private int shareType = 1;
    private String strTitle;
    private String UrlStr;
    /**
     * Id and type default to empty strings, so the equals checks in initData, onViewClick and
     * onKeyDown work when the extras are missing; strTitle and UrlStr stay null in that case.
     */
    private String Id = "";
    private String type = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_h5_article;
    }

    @Override
    public void initView() {

EventBus.getDefault().post(new RecoveryRefreshEvent());
        setHeadBoolean(true);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {

            Id = getIntent().getStringExtra("id");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {

            type = getIntent().getStringExtra("type");
        }

        // A non-empty title extra turns the plain header off in favour of the styled one showing
        // that title; the title 分享赚积分 also gets a white header with its own back icon.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {

            strTitle = getIntent().getStringExtra("title");
            setHeadBoolean(false);
            setDefaultStyle(strTitle);
            if (strTitle.equals("分享赚积分")) {
                setHeadWhiteBoolean(true, R.color.white, R.mipmap.title_back_icon_1, R.color._333333);
            }

        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {

            UrlStr = getIntent().getStringExtra("url");
        }


    }

    @Override
    public void initData() {

        WebSettings mWebSetting = webView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebSetting.setJavaScriptEnabled(true);   //支持js
        mWebSetting.setBlockNetworkImage(false); //如果设置为false，则WEB将加载图片资源
        mWebSetting.setSupportZoom(true); // 支持缩放
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setBuiltInZoomControls(false); // 设置触摸
        mWebSetting.setTextZoom(100); //text缩放
        mWebSetting.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染优先级
        mWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true); // 支持js打开新窗口
        mWebSetting.setDatabaseEnabled(true);  //是否可以再webview中是否开启数据库存储API
        mWebSetting.setLoadsImagesAutomatically(true);  //让WebView支持自动加载图片资源
        mWebSetting.setDomStorageEnabled(true);//设置启用或禁用DOM存储API
        webView.resumeTimers();
        webView.clearCache(true);//清除所使用的WebView内部使用的缓存，需要UI线程。
        // Each known type appends its own query string to UrlStr, usually the id extra plus a mac
        // value from Util.getUUID(). For example, type 视频, url B, id 7 and Config.uId 0 loads
        // B?type=video&id=7&mac= followed by that value. A non-zero uId puts userId first.
        if (type.equals("视频")) {
            setHeadBoolean(false);
            if (Config.uId == 0) {
                webView.loadUrl(UrlStr + String.format("?type=video&id=%s&mac=%s", Id, Util.getUUID()));
                LogUtils.i(MyLog.LOG_WEBVIEW + "视频" + UrlStr + String.format("?type=video&id=%s&mac=%s", Id, Util.getUUID()));
            } else {
                webView.loadUrl(UrlStr + String.format("?userId=%s&type=video&id=%s&mac=%s", Config.uId + "", Id, Util.getUUID()));
                LogUtils.i(MyLog.LOG_WEBVIEW + "视频" + UrlStr + String.format("?userId=%s&type=video&id=%s&mac=%s", Config.uId + "", Id, Util.getUUID()));
            }
        } else if (type.equals("语音")) {
            setHeadBoolean(false);
            if (Config.uId == 0) {
                // The 语音 query without a user id starts with a bare s parameter, unlike the query
                // that carries userId.
                webView.loadUrl(UrlStr + String.format("?s&type=audio&id=%s&mac=%s", Id, Util.getUUID()));
                LogUtils.i(MyLog.LOG_WEBVIEW + "语音" + UrlStr + String.format("?s&type=audio&id=%s&mac=%s", Id, Util.getUUID()));
            } else {

                webView.loadUrl(UrlStr + String.format("?userId=%s&type=audio&id=%s&mac=%s", Config.uId + "", Id, Util.getUUID()));
                LogUtils.i(MyLog.LOG_WEBVIEW + "语音" + UrlStr + String.format("?userId=%s&type=audio&id=%s&mac=%s", Config.uId + "", Id, Util.getUUID()));
            }
        } else if (type.equals("标签")) {
            setHeadBoolean(false);
            if (Config.uId == 0) {
                // 标签 pages pass strTitle, not Id, as the name parameter, so they rely on the title
                // extra.
                webView.loadUrl(UrlStr + String.format("?name=%s&mac=%s", strTitle, Util.getUUID()));
                LogUtils.i(MyLog.LOG_WEBVIEW + "标签" + UrlStr + String.format("?name=%s&mac=%s", strTitle, Util.getUUID()));
            } else {
                webView.loadUrl(UrlStr + String.format("?userId=%s&name=%s&mac=%s", Config.uId + "", strTitle, Util.getUUID()));
                LogUtils.i(MyLog.LOG_WEBVIEW + "标签" + UrlStr + String.format("?userId=%s&name=%s&mac=%s", Config.uId + "", strTitle, Util.getUUID()));
            }
        } else if (type.equals("医生")) {
            setHeadBoolean(false);
            // 医生 ignores Config.uId and sends only doctorId and mac.
            webView.loadUrl(UrlStr + String.format("?doctorId=%s&mac=%s", Id, Util.getUUID()));
            LogUtils.i(MyLog.LOG_WEBVIEW + "医生" + UrlStr + String.format("?doctorId=%s&mac=%s", Id, Util.getUUID()));

        } else if (type.equals("首页广告有来")) {
            // Here UrlStr is itself the format pattern. With uId 0 its placeholder receives Id;
            // otherwise userId and mac placeholders are appended and filled with uId and the UUID,
            // and Id is not passed.
            setHeadBoolean(false);
            if (Config.uId == 0) {
                webView.loadUrl(String.format(UrlStr, Id));
                LogUtils.i(MyLog.LOG_WEBVIEW + "首页广告有来" + String.format(UrlStr, Id));
            } else {
                webView.loadUrl(String.format(UrlStr + "&userId=%s&mac=%s", Config.uId + "", Util.getUUID()));
                LogUtils.i(MyLog.LOG_WEBVIEW + "首页广告有来" + String.format(UrlStr + "&userId=%s&mac=%s", Config.uId + "", Util.getUUID()));
            }
        } else if (type.equals("益好商城")) {
            // 益好商城 keeps the plain header on and sends uId as consumerId even when it is 0;
            // onKeyDown also treats this type specially.
            setHeadBoolean(true);
            webView.loadUrl(UrlStr + String.format("?consumerType=0&channelJudge=2&consumerId=%s&mac=%s", Config.uId + "", Util.getUUID()));
            LogUtils.i(MyLog.LOG_WEBVIEW + "益好商城" + UrlStr + String.format("?consumerType=0&channelJudge=2&consumerId=%s&mac=%s", Config.uId + "", Util.getUUID()));
        } else if (type.equals("康复落地页")) {
            setHeadBoolean(false);
            webView.loadUrl(UrlStr + String.format("?articleId=%s&mac=%s", Id, Util.getUUID()));
            LogUtils.i(MyLog.LOG_WEBVIEW + "康复落地页" + UrlStr + String.format("?articleId=%s&mac=%s", Id, Util.getUUID()));
        } else if (type.equals("医生文章")) {
            setHeadBoolean(false);
            webView.loadUrl(UrlStr + String.format("?userId=%s&type=article&articleId=%s&mac=%s", Config.uId + "", Id, Util.getUUID()));
            LogUtils.i(MyLog.LOG_WEBVIEW + "医生文章" + UrlStr + String.format("?userId=%s&type=article&articleId=%s&mac=%s", Config.uId + "", Id, Util.getUUID()));
        } else if (type.equals("网页")) {
            // 网页 and 启动页广告 load the url extra unchanged. Any unlisted type does the same, but it
            // keeps whatever header state initView chose.
            setHeadBoolean(false);
            webView.loadUrl(UrlStr);
            LogUtils.i(MyLog.LOG_WEBVIEW + "网页" + UrlStr);
        } else if (type.equals("启动页广告")) {
            setHeadBoolean(false);
            webView.loadUrl(UrlStr);
            LogUtils.i(MyLog.LOG_WEBVIEW + "启动页广告" + UrlStr);
        } else if (type.equals("药品详情")) {
            setHeadBoolean(false);
            webView.loadUrl(UrlStr + String.format("?medicineId=%s&mac=%s", Id, Util.getUUID()));
            LogUtils.i(MyLog.LOG_WEBVIEW + "药品详情" + UrlStr + String.format("?medicineId=%s&mac=%s", Id, Util.getUUID()));
        } else if (type.equals("处方详情")){
            setHeadBoolean(false);
            webView.loadUrl(UrlStr + String.format("?id=%s&mac=%s", Id, Util.getUUID()));
            LogUtils.i(MyLog.LOG_WEBVIEW + "处方详情" + UrlStr + String.format("?id=%s&mac=%s", Id, Util.getUUID()));
        } else {
            webView.loadUrl(UrlStr);

        }

        // After each page finishes, its document title, if non-empty, replaces the header text, so
        // the title extra shows only until the page supplies its own.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    setDefaultStyle(title);
                }

            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    // At 100 the bar is hidden, and no code here makes it visible again for later
                    // loads.
                    if (newProgress == 100) {
                        // 网页加载完成
                        progressBar.setVisibility(View.GONE);
                    } else {
                        // 加载中
                        progressBar.setProgress(newProgress);
                    }
                } catch (Exception e) {
                    LogUtils.e(">>>>>error:" + e.getMessage());
                }

            }


            @Override
            public void onReceivedTitle(WebView view, String title) {

                // Sets the header with whatever title arrives, without the empty check used in
                // onPageFinished.
                setDefaultStyle(title);
                super.onReceivedTitle(view, title);
            }


        });

        // Downloads are not handled inside the WebView; the URL is handed to whichever app answers
        // ACTION_VIEW for it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Log.i("tag", "url=" + url);
                Log.i("tag", "userAgent=" + userAgent);
                Log.i("tag", "contentDisposition=" + contentDisposition);
                Log.i("tag", "mimetype=" + mimetype);
                Log.i("tag", "contentLength=" + contentLength);
                //用于打开默认浏览器
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Exposes the @JavascriptInterface methods of webInterface to page scripts under the name
        // Android, e.g. Android.toShare(title, description, url, image).
        webView.addJavascriptInterface(new webInterface(), "Android");

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back button walks the WebView history first. Only with no history left does
                // it close the page, and for 启动页广告 it opens MainActivity before finishing.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (type.equals("启动页广告")) {
                        Intent intent = new Intent(HomeH5ArticleActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For 益好商城 every key is reported unhandled and super.onKeyDown is skipped, so this
        // override takes no action on back for that type.
        if (type.equals("益好商城")) {
            return false;

        } else {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else if ((keyCode == KeyEvent.KEYCODE_BACK) && type.equals("启动页广告")) {
                Intent intent = new Intent(HomeH5ArticleActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Each method is callable from page JavaScript through the Android object registered in
     * initData.
     */
    class webInterface {
        /**
         * App跳转登录页
         */
        @JavascriptInterface
        public void toLogin() {
            // Passes className webViewName to LoginActivity; when a WebViewEvent later arrives,
            // onMessageEvent pushes the new user id back into the page.
            startActivity(new Intent(HomeH5ArticleActivity.this, LoginActivity.class).putExtra("className", "webViewName"));
        }

        @JavascriptInterface
        public void toShare(final String title, final String description, final String shareUrl, final String imgUrl) {
            // The bridge calls in on its own thread; the dialog is built and shown on the main one.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The share fields are assigned after show() but within the same main-thread
                    // task, so they are set before any dialog button can be tapped.
                    shareDialog = new ShareDialog(HomeH5ArticleActivity.this, R.style.Theme_Light_Dialog, onClickListener);
                    shareDialog.show();

                    HomeH5ArticleActivity.this.title = title;
                    HomeH5ArticleActivity.this.description = description;
                    HomeH5ArticleActivity.this.shareUrl = shareUrl;
                    HomeH5ArticleActivity.this.imgUrl = imgUrl;
                }
            });
        }


        @JavascriptInterface
        public void goDoctorDetail(String id) {
            LogUtils.e("id =" + id);
            // Opens the doctor detail for the id given by the page and closes this page, so back
            // does not return here.
            Intent intent = new Intent(HomeH5ArticleActivity.this, ExpertsDoctorInfoActivity.class).putExtra("doctorId", id);

            startActivity(intent);
            finish();
        }

    }

    /**
     * Each button sets shareType before sending. In this class only iUiListener calls viewShare,
     * and only QQ share results reach it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_share_wxfriend: //微信好友
                    shareType = 1;
                    wxShare(1);
                    break;
                case R.id.ll_share_wxzone: //微信朋友圈
                    shareType = 2;
                    wxShare(2);
                    break;
                case R.id.rl_share_qqfriend: //qq好友
                    shareType = 3;
                    qqShare(1);
                    break;
                case R.id.ll_share_qqzone: //qq朋友圈
                    shareType = 4;
                    qqShare(2);
                    break;
            }
        }
    };


    private void qqShare(int state) {
        // 设置QQ应用ID
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        shareToQQ(state);
    }


    /**
     * On completion the share is counted using the postId extra and the current shareType, and
     * then the dialog is dismissed. Errors and cancels leave the dialog open.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            viewShare(HomeH5ArticleActivity.this, getIntent().getStringExtra("postId"), shareType);
            shareDialog.dismiss();
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * 统计分享次数
     */

    public void viewShare(Context context, String topicId, final int shareType) {


        // The request body is a JSON object of three strings; a null topicId becomes the text null
        // through the + "" conversion. The success callback ignores the reply.
        HashMap<String, String> paramsMap = new HashMap<>(); //请求参数的Map

        paramsMap.put("topicId", topicId + "");
        paramsMap.put("userId", Config.uId + "");
        paramsMap.put("shareType", shareType + "");
        JSONObject js = new JSONObject(paramsMap);
        OkGo.post(UrlUtil.getViewShare())
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<Void>>(context) {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {

                    }
                });


    }

    private void shareToQQ(final int state) {
        final Bundle params = new Bundle();
        // state 1 shares to a QQ friend with imageUrl as one string; any other state goes to
        // Qzone, which receives imageUrl as a one-item list.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", shareUrl);
        params.putString("appName", "益好");
        if (state == 1) {
            params.putString("imageUrl", imgUrl);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(imgUrl);
            params.putStringArrayList("imageUrl", list);
        }

        // The SDK call is posted to the WebView's message queue, so it runs on the main thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (state == 1) {
                    tencent.shareToQQ(HomeH5ArticleActivity.this, params, iUiListener);
                } else {
                    tencent.shareToQzone(HomeH5ArticleActivity.this, params, iUiListener);
                }
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Tencent SDK with iUiListener. For request code 10100
        // with one of the listed result codes, the data is also passed to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, iUiListener);
            }
        }
    }


    private void wxShare(int state) {


        // A WeChat API object is created and registered with Contans.WX_APPID on every share.
        iwxapiShare = WXAPIFactory.createWXAPI(this, Contans.WX_APPID, true);
        iwxapiShare.registerApp(Contans.WX_APPID);


        final String url = shareUrl;            //网页
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;

        // The thumbnail is the app logo scaled to 200 by 200 pixels; it is set on the message
        // before the scaled bitmap is recycled.
        Bitmap pic = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(pic, 200, 200, true);
        msg.setThumbImage(thumbBmp);
        thumbBmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag. state 1 targets a chat
        // session, and any other value targets the timeline.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (state == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        iwxapiShare.sendReq(req);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @Bind view fields and registers this activity for WebViewEvent; onDestroy does
        // the matching unregister.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebViewEvent webViewEvent) {
        // Calls the page's resetWithUserid function with the current Config.uId, e.g.
        // javascript:resetWithUserid(42), on the main thread.
        webView.loadUrl(String.format("javascript:resetWithUserid(%s)", Config.uId));
        ToastUtil.showToast(HomeH5ArticleActivity.this, "登录成功");
    }


    @Override
    protected void onRestart() {

        // The WebView is resumed only in onRestart, after the activity has been stopped, while
        // onPause pauses it on every pause.
        if (webView != null) {
            webView.onResume();
        }
        super.onRestart();
    }

    @Override
    public void onPause() {

        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }
    @Override

    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The container's children are removed before the WebView is cleared and destroyed, and
        // the field is then set to null; the null checks in onRestart and onPause cover that
        // state.
        rlWebView.removeAllViews();
        if (webView != null) {
            Log.d("destroy", "webView");
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            // pauseTimers acts on every WebView in the process; the resumeTimers call in initData
            // undoes it when this page opens again.
            webView.pauseTimers();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();

    }

}
