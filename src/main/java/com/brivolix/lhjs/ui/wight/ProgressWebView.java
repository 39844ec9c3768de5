/*
 * A pull-to-refresh container that drives its second child as a WebView and tracks each load
 * through shared flags. loadUrl records mUrl, clears loadFinished and starts the spinner, and the
 * chrome client stops the spinner once progress passes 90. The main-frame error callbacks and the
 * title checks set isLoadError. onPageFinished and onReceivedTitle read that flag and swap in a
 * bundled error page through handleError, which also forces text zoom to 100 until the next
 * loadUrl restores it. initWebView, run from onFinishInflate, must come first, since nearly every
 * public method dereferences mWebView.
 */
package com.brivolix.lhjs.ui.wight;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brivolix.lhjs.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProgressWebView extends SwipeRefreshLayout implements View.OnLongClickListener {
    /**
     * Last requested URL; loadUrl, onPageFinished and goBack update it, and the JS reload bridge
     * reloads it.
     */
    private String mUrl;
    /**
     * Only read and written through its accessors; no load path updates it.
     */
    private String currentUrl;
    /**
     * When false, shouldOverrideUrlLoading cancels every in-page navigation.
     */
    private boolean isAllowLoadOther = true;
    private boolean isAllowRefresh = true;
    /**
     * onPageFinished shows the error page only when this and isLoadError are both true.
     */
    private boolean isInterrupt = false;
    /**
     * Shared across the error callbacks, the title checks and getResponse; it is reset only on a
     * clean title, a clean fetch or after the error page is shown.
     */
    private boolean isLoadError = false;
    /**
     * Cleared by loadUrl(url), set by a successful onPageFinished and by the html branch of
     * getResponse.
     */
    private boolean loadFinished = false;
    private boolean isDomEnable = false;
    /**
     * While true, every visited-history update wipes the back/forward list.
     */
    private boolean needClearHistory = false;

    private OnUrlLoadFinishListener mOnUrlLoadFinishListener;
    private OnReloadListener mOnReloadListener;
    private OnLoadErrorListener mOnLoadErrorListener;
    private OnJsAlertListener mOnJsAlertListener;

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    private WebView mWebView;
    private WebSettings mWebSetting;
    /**
     * Zoom saved by handleError before it forces 100; 0 means nothing was saved, and loadUrl
     * restores any other value except 100.
     */
    private int mOrignalTextZoom;
    private Context context;
    private String title;

    /**
     * Without DOTALL, '.' stops at line breaks, but getResponse joins lines without separators, so
     * a match runs from the first tag containing "content" to the end of the text.
     */
    Pattern contentTagPattern = Pattern.compile("<.*?content.*?>.*");
    /**
     * Text zoom percent: 100 is normal size and 150 is one and a half times.
     */
    private int fontSize;
    private String webContent;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Reads the first attribute of the styleable as an int, defaulting to 100, and recycles
        // the array in finally even if the read throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressWebView, 0, 0);
        try {
            fontSize = typedArray.getInt(0, 100);
        } finally {
            if (typedArray != null) typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Swipe-to-refresh is enabled only when isAllowRefresh is true.
        setEnabled(isAllowRefresh);
        // With fewer than two children inflation fails; the child at index 1 is the one cast to
        // WebView.
        if (getChildCount() > 1) {
            initWebView();
            setColorSchemeColors(context.getResources().getColor(R.color.colorBlueLight));

            // A URL recorded before inflation is loaded as soon as the WebView is ready.
            if (mUrl != null && !mUrl.isEmpty()) {
                loadUrl(mUrl);
                startRefresh();
            }
        } else {
            throw new RuntimeException("控件至少要两个子View，第一个为WebView，第二个为ProgressBar");
        }
    }

    private void initWebView() {
        // Throws ClassCastException if the second child is not a WebView.
        mWebView = (WebView) getChildAt(1);

        if (mWebView.getVisibility() == GONE) {
            mWebView.setVisibility(VISIBLE);
        }

        // The settings object is fetched once and reused on later calls.
        if (mWebSetting == null) {
            mWebSetting = mWebView.getSettings();
        }
        mWebSetting.setJavaScriptEnabled(true);
        // 设置缩放
        mWebSetting.setSupportZoom(true);
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setBuiltInZoomControls(false);
        // Applies the zoom read from attributes or set through setFontSize before inflation.
        mWebSetting.setTextZoom(fontSize);
        // 设置渲染优先级
        mWebSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // No-cache mode together with clearCache(true) sends every load to the network.
        mWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置加载图片
        mWebSetting.setLoadsImagesAutomatically(true);

        // 清除缓存
        mWebView.clearCache(true);

        // Page scripts can call WebJsObject.reLoadUrl(), which is how a page can trigger a reload
        // of mUrl.
        mWebView.addJavascriptInterface(new WebJsObject(), "WebJsObject");
        mWebView.setWebChromeClient(new WebViewChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        // The long-press handler consumes the event; see onLongClick.
        mWebView.setOnLongClickListener(this);
        // Downloads are not saved here; the URL goes to any app that handles ACTION_VIEW for it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url , String userAgent ,
                    String contentDisposition , String mimetype ,
                    long contentLength) {
                Log.i("tag" , "url=" + url);
                Log.i("tag" , "userAgent=" + userAgent);
                Log.i("tag" , "contentDisposition=" + contentDisposition);
                Log.i("tag" , "mimetype=" + mimetype);
                Log.i("tag" , "contentLength=" + contentLength);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW , uri);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 同步获取url的内容并封装为WebResourceResponse，html之外的内容按图片处理
     */
    public WebResourceResponse getResponse(String url) {
        WebResourceResponse response;

        // Any URL containing "html" anywhere, in the path or the query, takes the page branch;
        // everything else is decoded as an image.
        if (url.contains("html")) {
            isLoadError = false;
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = null;
            String str;
            try {
                URL urlCon = new URL(url);
                HttpURLConnection httpUrl = (HttpURLConnection) urlCon.openConnection();
                httpUrl.setConnectTimeout(10000);
                httpUrl.setReadTimeout(40000);
                // readLine drops line terminators, so the collected text is one continuous line.
                reader = new BufferedReader(new InputStreamReader(httpUrl.getInputStream()));
                while ((str = reader.readLine()) != null) {
                    sb.append(str);
                }
            } catch (Exception e) {
                // A failure keeps whatever text was read before it, and that partial text is still
                // wrapped and returned below.
                isLoadError = true;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {

                    }
                }
            }
            // Refreshes webContent from the fetched text, even when the fetch failed.
            handleContent(sb.toString());

            response = new WebResourceResponse("text/html", "utf-8",
                    new ByteArrayInputStream(sb.toString().getBytes()));
            // Marked finished whether or not the fetch succeeded.
            loadFinished = true;
        } else {
            Bitmap mBitmap = null;
            ByteArrayOutputStream baos = null;
            InputStream mInput = null;
            InputStream mSource = null;

            try {
                mSource = new URL(url).openConnection().getInputStream();
                mBitmap = BitmapFactory.decodeStream(mSource);
                // decodeStream returns null for bytes that are not an image, and the method then
                // returns null.
                if (mBitmap == null) {
                    return null;
                }
                baos = new ByteArrayOutputStream();
                // Every image is re-encoded as JPEG at quality 100, so formats with transparency
                // lose their alpha channel.
                mBitmap.compress(Bitmap.CompressFormat.JPEG , 100 , baos);
                byte[] bitmapdata = baos.toByteArray();
                mInput = new ByteArrayInputStream(bitmapdata);
                response = new WebResourceResponse("image/jpeg" , "base64" , mInput);
            } catch (MalformedURLException e) {
                return null;
            } catch (IOException e) {
                return null;
            } finally {
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {

                    }
                }
                if (mInput != null) {
                    try {
                        mInput.close();
                    } catch (IOException e) {

                    }
                }
                if (mSource != null) {
                    try {
                        mSource.close();
                    } catch (IOException e) {

                    }
                }
            }
        }
        return response;
    }

    private void handleError(WebView view) {
        // Saving only non-100 zoom keeps a repeated error from overwriting it: with zoom 150 the
        // first error saves 150 and forces 100, and a second error sees 100 and leaves 150 saved.
        if (mWebSetting.getTextZoom() != 100) {
            mOrignalTextZoom = mWebSetting.getTextZoom();
        }
        // Shows the error page bundled in the app's assets.
        view.loadUrl("file:///android_asset/error/error.html");
        setFontSize(100);
        if (mOnLoadErrorListener != null) {
            mOnLoadErrorListener.onLoadError();
        }
    }

    public void clearUrl() {
        loadUrl("about:blank");
    }

    public void loadUrl(String url) {
        // Flag -1 selects the full load that also updates mUrl, loadFinished and the spinner.
        loadUrl(url, -1);
    }

    /**
     * Any flag other than -1 only restores zoom and loads the URL, leaving mUrl, loadFinished and
     * the spinner unchanged.
     */
    public void loadUrl(String url, int flag) {
        if (flag == -1) {
            // mOrignalTextZoom is never reset, so once saved it is reapplied on every later load.
            if (mOrignalTextZoom != 0 && mOrignalTextZoom != 100) {
                setFontSize(mOrignalTextZoom);
            }

            setLoadFinished(false);
            startRefresh();

            this.mUrl = url;
            mWebView.loadUrl(mUrl);
        } else {
            if (mOrignalTextZoom != 0 && mOrignalTextZoom != 100) {
                setFontSize(mOrignalTextZoom);
            }
            mWebView.loadUrl(url);
        }
    }

    public void loadUrlOnUiThread(String url) {
        // The posted runnable reads mUrl when it runs, so a change to mUrl before then changes
        // what loads.
        this.mUrl = url;
        // Posting to the WebView's queue lets this be called from the JS bridge thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                loadUrl(mUrl);
            }
        });
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Loads immediately, so it needs the WebView to be initialized.
     */
    public void setUrl(String url) {
        this.mUrl = url;
        loadUrl(mUrl);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setOnUrlLoadFinishListener(OnUrlLoadFinishListener mOnUrlLoadFinishListener) {
        this.mOnUrlLoadFinishListener = mOnUrlLoadFinishListener;
    }

    public void setOnLoadErrorListener(OnLoadErrorListener onLoadErrorListener) {
        this.mOnLoadErrorListener = onLoadErrorListener;
    }

    public void setOnJsAlertListener(OnJsAlertListener onJsAlertListener) {
        this.mOnJsAlertListener = onJsAlertListener;
    }

    public void setOnReloadListener(OnReloadListener mOnReloadListener) {
        this.mOnReloadListener = mOnReloadListener;
    }

    public void startRefresh() {
        if (!isRefreshing()) {
            setRefreshing(true);
        }
    }

    public void stopRefresh() {
        if (isRefreshing()) {
            setRefreshing(false);
        }
    }

    /**
     * Stored in a field as well as registered with the layout.
     */
    public void setRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        this.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Only enables debugging, on API 19 and up; passing false changes nothing.
     */
    public void setDebugEnable(boolean enable) {
        if (enable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    /**
     * Walks back through a snapshot of the history, skipping error entries. With history [A,
     * error, current], index 2: item 1 is an error, so it steps back and checks item 0, which is
     * A; it steps back again, sets mUrl to A and returns true.
     */
    public boolean goBack() {
        boolean isBackable = false;

        WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
        int currentIndex = webBackForwardList.getCurrentIndex();
        int backIndex = -1;
        while (mWebView.canGoBack()) {
            // The item is read from the snapshot before stepping back, so it is the entry that
            // goBack lands on.
            WebHistoryItem item = webBackForwardList.getItemAtIndex(currentIndex + backIndex);
            mWebView.goBack();
            // If every earlier entry is an error, the loop keeps stepping back until canGoBack is
            // false and then returns false.
            if (item.getUrl().contains("error.html") || item.getTitle().contains("找不到网页") || item.getTitle().contains("网页无法打开")) {
                backIndex--;
                continue;
            } else {
                this.mUrl = item.getUrl();
                isBackable = true;
                break;
            }
        }

        return isBackable;
    }

    /**
     * Keeps text from the first "content" tag onward, with tags and &nbsp; replaced; with no such
     * tag, including empty input, it stores a fixed placeholder.
     */
    private void handleContent(String content) {
        Matcher matcher = contentTagPattern.matcher(content);
        if (matcher.find()) {
            content = content.substring(matcher.start());
            if (content != null && !content.isEmpty()) {
                // Tags and &nbsp; are replaced by a fixed marker string rather than removed.
                content = content.replaceAll("<.*?>", "56415--235");
                content = content.replaceAll("&nbsp;", "56415--235");
                if (content != null && !content.isEmpty()) {
                    this.webContent = content;
                }
            }
        } else {
            this.webContent = "内容为空";
        }
    }

    /**
     * webView长按无效果
     */
    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the WebView's default selection and context
        // menu do not appear.
        return true;
    }

    public class WebJsObject {
        public WebJsObject() {

        }

        /**
         * Runs on the JS bridge thread; a registered listener is called on that thread, otherwise
         * the reload is posted to the UI thread.
         */
        @JavascriptInterface
        public void reLoadUrl() {
            if (mOnReloadListener != null) {
                mOnReloadListener.onReload();
            } else if (mUrl != null) {
                loadUrlOnUiThread(mUrl);
            }
        }
    }

    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the navigation; that happens when other URLs are disallowed
            // or the URL contains any of three listed host fragments.
            if (!isAllowLoadOther || (url.contains("taobao") || url.contains("baidu") || url.contains("so.com"))) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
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
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Both flags are needed to show the error page, and isLoadError is reset so the error
            // page's own finish does not trigger it again.
            if (isLoadError && isInterrupt) {
                handleError(view);
                isLoadError = false;

            } else {
                title = view.getTitle();
                // If the title matches an error phrase, this callback does nothing more: mUrl
                // stays the same and no listener is called.
                if (title != null && (title.contains("error") || title.contains("加载错误") || title.contains("无法连接网络") ||
                        title.contains("找不到网页") ||
                        view.getTitle().contains("哎呀，出错了"))) {
                    isLoadError = true;
                } else {
                    isLoadError = false;
                }
                if (!isLoadError) {
                    title = view.getTitle();
                    mUrl = url;
                    loadFinished = true;

                    if (mOnUrlLoadFinishListener != null) {
                        mOnUrlLoadFinishListener.onUrlLoadFinish(url);
                    }

                    // The superclass is called only for a clean load.
                    super.onPageFinished(view, url);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Fires for subresources too; only main frame failures mark the page as errored.
            if (request.isForMainFrame()) {
                isLoadError = true;
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.isForMainFrame()) {
                isLoadError = true;
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Runs after every history update, so while the flag is set the back list holds only
            // the current page.
            if (needClearHistory) {
                view.clearHistory();
            }
        }
    }

    public class WebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The spinner stops past 90% instead of waiting for 100%.
            if (newProgress > 90) {
                stopRefresh();
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // A listener returning true takes over the alert; otherwise the default handling runs.
            return mOnJsAlertListener != null && mOnJsAlertListener.onJsAlert(view, url, message, result)
                    ? true : super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Unlike onPageFinished, a matching title here shows the error page at once, without
            // checking isInterrupt.
            if (title != null && (title.contains("error") || title.contains("加载错误") || title.contains("无法连接网络") ||
                    title.contains("找不到网页") ||
                    view.getTitle().contains("哎呀，出错了") || title.contains("网页无法打开"))) {
                isLoadError = true;
                handleError(view);
            } else {
                isLoadError = false;
            }
        }
    }

    public interface OnUrlLoadFinishListener {
        void onUrlLoadFinish(String url);
    }

    public interface OnJsAlertListener {
        boolean onJsAlert(WebView view, String url, String message, JsResult result);
    }

    public interface OnReloadListener {
        void onReload();
    }

    public interface OnLoadErrorListener {
        void onLoadError();
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowLoadOther() {
        return isAllowLoadOther;
    }

    public void setAllowLoadOther(boolean allowLoadOther) {
        this.isAllowLoadOther = allowLoadOther;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setDomEnable(boolean isDomEnable) {
        this.isDomEnable = isDomEnable;
        // Needs the WebView, so call it after inflation.
        mWebView.getSettings().setDomStorageEnabled(isDomEnable);
    }

    /**
     * Before initialization the value is only stored; initWebView applies it later.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        if (mWebView != null) {
            mWebView.getSettings().setTextZoom(fontSize);
        }
    }

    public boolean isInterrupt() {
        return isInterrupt;
    }

    public void setInterrupt(boolean interrupt) {
        isInterrupt = interrupt;
    }

    public boolean isAllowRefresh() {
        return isAllowRefresh;
    }

    /**
     * Keeps the swipe gesture's enabled state in step with the flag.
     */
    public void setAllowRefresh(boolean allowRefresh) {
        isAllowRefresh = allowRefresh;
        if (isAllowRefresh() && !isEnabled()) {
            setEnabled(true);
        } else if (!isAllowRefresh() && isEnabled()) {
            setEnabled(false);
        }
    }

    public void setLinkTouchable(boolean touchable) {
        // Passing false changes nothing.
        if (touchable) {
            mWebView.setFocusable(touchable);
            mWebView.setFocusableInTouchMode(touchable);
        }
    }

    /**
     * Writes the same flag as setAllowLoadOther.
     */
    public void setAllowLoadOtherUrl(boolean allow) {
        this.isAllowLoadOther = allow;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public void setLoadFinished(boolean loadFinished) {
        this.loadFinished = loadFinished;
    }

    public boolean isNeedClearHistory() {
        return needClearHistory;
    }

    public void setNeedClearHistory(boolean needClearHistory) {
        this.needClearHistory = needClearHistory;
    }

    public String getWebContent() {
        return webContent;
    }

    public void clearWebViewCacheAndCookie() {
        clearCache();

        //同步Cookie
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are removed first and then all the rest.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    public void clearCache() {
        mWebView.clearCache(true);
    }

    public void clearMemory() {
        mWebView.freeMemory();
        // pauseTimers is global and pauses JavaScript timers, layout and parsing in every WebView
        // in the process until resumeTimers is called.
        mWebView.pauseTimers();
    }

    public void clear() {
        // After this, mWebView is null, so most methods here throw NullPointerException;
        // setFontSize checks for null.
        mWebView.destroy();
        mWebView = null;
    }

    /**
     * Toggles the swipe gesture without updating isAllowRefresh.
     */
    public void setSwRegershEnable(boolean enable){
        this.setEnabled(enable);
    }
}
