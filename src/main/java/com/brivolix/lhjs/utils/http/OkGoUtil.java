/*
 * Sends a POST with a JSON body or a GET with parameters through OkGo, pairing each request with a
 * progress dialog. Each call first checks connectivity; if offline it shows a warning toast and
 * sends nothing. Requests are tagged with their URL; success or error dismisses the dialog, and
 * dismissing a shown dialog cancels requests carrying that tag. On success the raw body goes to
 * the caller's MyRequestCallBack; on error only a warning toast with the exception message
 * appears.
 */
package com.brivolix.lhjs.utils.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.brivolix.lhjs.utils.log.ToastUtil;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class OkGoUtil {

    public MyRequestCallBack myRequestCallBack;

    /**
     * isShowDialog only decides whether the dialog is shown; it is created either way, so the
     * callbacks can call dismiss() without checking.
     */
    public static void doPost(final Context context, boolean isShowDialog, String dialogMsg, final String url, Map<String, String> params, final MyRequestCallBack callBack) {
        // 判断网络是否可用
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.showWarningToast(context, "请检查您的网络设置");
            return;
        } else {
            // Only outside touches are blocked; the back key can still cancel the dialog, which
            // dismisses it and so aborts the request via the listener below.
            final ProgressDialog progressDialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage(dialogMsg);
            progressDialog.setCanceledOnTouchOutside(false);
            if (isShowDialog) {
                progressDialog.show();
            }

            // Each map entry becomes a JSON string member, and the whole object is sent as the
            // POST body.
            JSONObject jsonObject = new JSONObject(params);
            // The URL tag lets cancelTag(url) abort this call; concurrent requests to the same URL
            // share the tag and would be cancelled together.
            OkGo.post(url)
                    .upJson(jsonObject.toString())
                    .tag(url)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            progressDialog.dismiss();
                            callBack.onSuccess(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The callback is never told of failures, so callers only see the
                            // toast.
                            super.onError(call, response, e);
                            progressDialog.dismiss();
                            ToastUtil.showWarningToast(context, e.getMessage());
                        }
                    });

            // Any dismissal of a shown dialog, from a callback or the back key, cancels requests
            // tagged with this URL.
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    OkGo.getInstance().cancelTag(url);
                }
            });
        }
    }

    /**
     * Same flow as doPost, except params go through OkGo's params() rather than as a JSON body.
     */
    public static void doGet(final Context context, boolean isShowDialog, String dialogMsg, final String url, Map<String, String> params, final MyRequestCallBack callBack) {
        // 判断网络是否可用
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.showWarningToast(context, "请检查您的网络设置");
            return;
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage(dialogMsg);
            progressDialog.setCanceledOnTouchOutside(false);
            if (isShowDialog) {
                progressDialog.show();
            }

            OkGo.get(url)
                    .params(params)
                    .tag(url)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            progressDialog.dismiss();
                            callBack.onSuccess(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            progressDialog.dismiss();
                            ToastUtil.showWarningToast(context, e.getMessage());
                        }
                    });
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    OkGo.getInstance().cancelTag(url);
                }
            });
        }
    }

    /**
     * Called only on success with the raw response text; parsing it is up to the implementer.
     */
    public interface MyRequestCallBack {
        public void onSuccess(String responseBody);
    }
}
