/*
 * Adds user feedback around a JSON request callback. onBefore checks connectivity and, if asked,
 * shows a progress dialog with the given text. onAfter and onError dismiss that dialog, and
 * onError also shows a warning toast chosen by network state and HTTP status code. onBefore must
 * run before onError, because it sets the network flag and creates the dialog that the later
 * methods read.
 */
package com.brivolix.lhjs.callback.http;

import android.content.Context;

import com.lzy.okgo.request.BaseRequest;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.dialog.ProBarDialog;
import com.brivolix.lhjs.util.log.ToastUtil;
import com.brivolix.lhjs.util.net.NetworkUtil;

import okhttp3.Call;
import okhttp3.Response;

public abstract class HttpCallBack<T> extends JsonCallback<T> {
    private ProBarDialog proBarDialog;
    /**
     * False unless a constructor taking a boolean turns it on; msg keeps its default text unless
     * the three-argument constructor replaces it.
     */
    private boolean isShowDialog = false;
    private String msg = "加载中...";
    private Context context;
    /**
     * Starts true and is cleared only by onBefore when there is no connection; nothing here sets
     * it back to true.
     */
    private boolean isNet = true;

    public HttpCallBack(Context context) {
        this.context = context;
    }

    public HttpCallBack(Context context, boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog;
    }

    public HttpCallBack(Context context, boolean isShowDialog, String msg) {
        this.context = context;
        this.isShowDialog = isShowDialog;
        this.msg = msg;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // Returning here means no dialog is created, so proBarDialog stays null and both dismiss
        // calls are skipped.
        if (!NetworkUtil.isNetworkConnected(context)) {
            isNet = false;
            return;
        }
        if (isShowDialog) {
            proBarDialog = new ProBarDialog(context, R.style.prodialog, msg);
            proBarDialog.show();
        }

    }


    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        if (null != proBarDialog) {
            proBarDialog.dismiss();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (null != proBarDialog) {
            proBarDialog.dismiss();
        }
        if (!isNet) {
            ToastUtil.showWarningToast(context, "请检查您的网络设置");
            return;
        }
        // Without a response there is no status code to inspect, so a generic retry message is
        // shown.
        if (response == null) {
            ToastUtil.showWarningToast(context, "请求错误，请稍后重试");
            return;
        }
        int code = response.code();
        // 408 is tested before the 4xx range, which would otherwise catch it; for example, 404
        // gets the request-error text and 503 the server-error text.
        if (code == 408) {
            ToastUtil.showWarningToast(context, "请求超时，请稍后重试");
        } else if (code >= 300 && code < 400) {
            ToastUtil.showWarningToast(context, "请求异常");
        } else if (code >= 400 && code < 500) {
            ToastUtil.showWarningToast(context, "请求错误，请稍后重试");
        } else if (code >= 500) {
            ToastUtil.showWarningToast(context, "服务器错误，请稍后重试");
        } else {
            ToastUtil.showWarningToast(context, e.getMessage());
        }
    }
}
