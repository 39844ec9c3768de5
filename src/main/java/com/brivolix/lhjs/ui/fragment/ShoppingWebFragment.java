/*
 * Shows a shopping web page in a WebView whose base address is read from shared preferences.
 * initView configures the settings, loads that address with query parameters, and attaches
 * progress, download, page and JavaScript handlers. The page can call the object named "Android"
 * to open further pages in ShoppingMallWebActivity or to start the login screen. Two EventBus
 * events drive reloading: ShoppingFragmentReloadEvent reloads the current page, and
 * ShoppingFragmentEvent loads the address again and sets isReload, so the next onPageFinished
 * reloads once more. onCreateView binds views and registers with EventBus, and onDestroyView
 * undoes both and destroys the WebView.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.model.entity.ShoppingFragmentEvent;
import com.brivolix.lhjs.model.entity.ShoppingFragmentReloadEvent;
import com.brivolix.lhjs.ui.activity.LoginActivity;
import com.brivolix.lhjs.ui.activity.ShoppingMallWebActivity;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.MyLog;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingWebFragment extends BaseFragment {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.bang)
    View bang;

    /**
     * Holds the stored base shop address, with no query string. It stays null when the preference
     * is empty, and the ShoppingFragmentEvent handler then returns early.
     */
    private String path;
    /**
     * Set only by the ShoppingFragmentEvent handler and cleared by reLoad, so each such event
     * causes exactly one extra reload after its load finishes.
     */
    boolean isReload = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_mall_web;
    }

    @Override
    public void initView(View view) {

        // The stored value has "" appended so that it becomes a String before the emptiness test.
        // When it is empty, only a log line is written, and the WebView is left unconfigured and
        // blank.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getData(getActivity(), Contans.SHOPPING_IN_URL, "") + "")) {
            Log.e(MyLog.LOG_WEBVIEW, "");
        } else {
            path = SharedPreferencesUtil.getData(getActivity(), Contans.SHOPPING_IN_URL, "") + "";
            WebSettings mWebSetting = webView.getSettings();

            // setMixedContentMode exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            //启用JavaScript
            mWebSetting.setJavaScriptEnabled(true);
            mWebSetting.setBlockNetworkImage(false);
            //支持缩放
            mWebSetting.setSupportZoom(true);
            //设置自适应屏幕，两者合用
            mWebSetting.setLoadWithOverviewMode(true); //将图片调整到适合webView的大小
            mWebSetting.setBuiltInZoomControls(false); //隐藏缩放按钮
            mWebSetting.setTextZoom(100);
            //提高渲染的优先级
            mWebSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

            // Together with clearCache below, this makes every load fetch from the network instead
            // of a stored copy.
            mWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置 缓存模式

            mWebSetting.setLoadsImagesAutomatically(true);

            mWebSetting.setDomStorageEnabled(true);
            //激活WebView为活跃状态，能正常执行网页的响应
            webView.resumeTimers();
            //清除WebView的缓存
            webView.clearCache(true);
            // A uId of 0 leaves out the consumerId parameter. Otherwise it is appended, so uId 42
            // gives path?consumerType=0&channelJudge=2&version=2&consumerId=42&mac=<uuid>. The "?"
            // is added directly, so path must not already carry a query string.
            if (Config.uId == 0) {
                webView.loadUrl(path + String.format("?consumerType=0&channelJudge=2&version=2&mac=%s", Util.getUUID()));
                LogUtil.e(MyLog.LOG_WEBVIEW, path + String.format("consumerType=0&isYhMall=no&version=2&mac=%s", Util.getUUID()));
            } else {
                webView.loadUrl(path + String.format("?consumerType=0&channelJudge=2&version=2&consumerId=%s&mac=%s", Config.uId + "", Util.getUUID()));
                LogUtil.e(MyLog.LOG_WEBVIEW, path + String.format("?consumerType=0&version=2&consumerId=%s&mac=%s", Config.uId + "", Util.getUUID()));
            }
            //获取进度条状态
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                    // If progressBar has already been set to null by ButterKnife.unbind, the
                    // resulting exception is caught and ignored here.
                    try {
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(newProgress);
                        }
                    } catch (Exception e) {
                    }
                }

            });

            //下载文件
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    Log.i("tag", "url=" + url);
                    Log.i("tag", "userAgent=" + userAgent);
                    Log.i("tag", "contentDisposition=" + contentDisposition);
                    Log.i("tag", "mimetype=" + mimetype);
                    Log.i("tag", "contentLength=" + contentLength);

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });


            // Page script reaches webInterface as window.Android, and only its
            // @JavascriptInterface methods are callable.
            webView.addJavascriptInterface(new webInterface(), "Android");

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return false;
                }

                @Override
                public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                    super.onFormResubmission(view, dontResend, resend);
                    LogUtil.e(MyLog.LOG_WEBVIEW+"重新请求网页数据", resend.toString());
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    LogUtil.e(MyLog.LOG_WEBVIEW+"网页开始加载", url);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    LogUtil.e(MyLog.LOG_WEBVIEW+"网页加载完毕", url);
                    reLoad();
                    super.onPageFinished(view, url);
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    super.doUpdateVisitedHistory(view, url, isReload);
                    LogUtil.e(MyLog.LOG_WEBVIEW+"更新历史记录", isReload + "  " + url);
                }

            });

        }
    }

    /**
     * Called by page script on a WebView background thread. The four go* methods behave the same
     * way: each opens ShoppingMallWebActivity with the given string as "url" and "shop" as "type".
     */
    class webInterface {

        @JavascriptInterface
        public void goSearch(String s) {

            Intent intent = new Intent(getActivity(), ShoppingMallWebActivity.class);
            intent.putExtra("url", s);
            intent.putExtra("type", "shop");
            startActivity(intent);
        }

        @JavascriptInterface
        public void goCart(String s) {

            Intent intent = new Intent(getActivity(), ShoppingMallWebActivity.class);
            intent.putExtra("url", s);
            intent.putExtra("type", "shop");
            startActivity(intent);

        }

        @JavascriptInterface
        public void goMyOrder(String s) {

            Intent intent = new Intent(getActivity(), ShoppingMallWebActivity.class);
            intent.putExtra("url", s);
            intent.putExtra("type", "shop");
            startActivity(intent);

        }

        @JavascriptInterface
        public void goDetail(String s) {

            Intent intent = new Intent(getActivity(), ShoppingMallWebActivity.class);
            intent.putExtra("url", s);
            intent.putExtra("type", "shop");
            startActivity(intent);

        }

        @JavascriptInterface
        public void mallLogin() {

            startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("className", "ShoppingFragmentName"));

        }
    }

    /**
     * Reloads whatever page is currently shown, on the main thread, and does not touch isReload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShoppingFragmentReloadEvent shopping) {
        webView.reload();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Clears the flag before reloading, so the reload's own onPageFinished does not trigger
     * another reload.
     */
    private void reLoad() {

        if (isReload) {
            isReload = false;
            webView.reload();
        }
    }

    /**
     * Loads the base address again, without the channelJudge parameter used in initView. isReload
     * is set before loadUrl, so the resulting onPageFinished reloads the page once more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShoppingFragmentEvent shoppingFragmentEvent) {

        // path is empty only when initView found no stored address, in which case the WebView was
        // never configured.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        isReload = true;
        if (Config.uId == 0) {
            webView.loadUrl(path + String.format("?consumerType=0&version=2&mac=%s", Util.getUUID()));
            LogUtil.e(MyLog.LOG_WEBVIEW, path + String.format("consumerType=0&isYhMall=no&version=2&mac=%s", Util.getUUID()));
        } else {
            webView.loadUrl(path + String.format("?consumerType=0&version=2&consumerId=%s&mac=%s", Config.uId + "", Util.getUUID()));
            LogUtil.e(MyLog.LOG_WEBVIEW, path + String.format("?consumerType=0&version=2&consumerId=%s&mac=%s", Config.uId + "", Util.getUUID()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container,  savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Applies status bar styling using the bang view as the spacer.
        Util.setStatusBar(getActivity(), getActivity(), bang, true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        webView.stopLoading();
        webView.destroy();
        ButterKnife.unbind(this);
    }

}
