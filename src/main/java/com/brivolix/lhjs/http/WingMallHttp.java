/*
 * Builds a paged app-list request, posts it as JSON, and merges the parsed reply into a list the
 * caller owns before refreshing that list's adapter. The single shared instance keeps a flag, so
 * the app-list dialog opens on the first successful refresh only. A page shorter than 10 items
 * switches the list view's swipe-refresh flag off. Failures and non-success replies only hide the
 * refresh spinner and show a warning toast.
 */
package com.brivolix.lhjs.http;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.brivolix.lhjs.adapter.ApkApiListAdapter;
import com.brivolix.lhjs.bean.ApkApiQueryBean;
import com.brivolix.lhjs.dialog.AppListDialog;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class WingMallHttp {

    public static WingMallHttp wingMallHttp = null;

    /**
     * Created lazily on the first call; every later call returns that same object, so isShowDialog
     * is shared by all callers.
     */
    public static WingMallHttp getInstance() {
        if (wingMallHttp == null) {
            wingMallHttp = new WingMallHttp();
        }
        return wingMallHttp;
    }

    /**
     * Lives on the shared instance, so once it turns false after the first dialog it stays false
     * for the life of the process.
     */
    private boolean isShowDialog = true;//是否显示弹窗

    /**
     * 获取APP列表
     *
     * @param context
     * @param pageNum
     * @param apkListView
     * @param isRefresh       是否刷新，若刷新，则清空数据，再重新填充，否则仅仅填充数据
     * @param apkApiListAdapter
     */
    public void apkApiQuery(final Context context, int pageNum, final MyPullToRefreshListView apkListView, final boolean isRefresh, final ApkApiListAdapter apkApiListAdapter, final List<ApkApiQueryBean.DataBean> apkList, final AppListDialog dialog) {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        // The fixed page size of 10 is the same threshold the success handler uses to decide
        // whether more pages may exist.
        map.put("pageSize", "10");

        JSONObject jsonObject = new JSONObject(map);

        OkGo.post(UrlUtil.getApkApiQuery())
            .upJson(jsonObject.toString())
            .tag(UrlUtil.getApkApiQuery())
            .execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    apkListView.hideSwipeRefreshLayout();

                    Gson gson = new Gson();
                    ApkApiQueryBean bean = gson.fromJson(s, ApkApiQueryBean.class);
                    // Any result other than 1 shows the server message and returns early, so the
                    // list and adapter are left untouched.
                    if (bean.getResult() != 1) {
                        ToastUtil.showWarningToast(context, bean.getMsg());
                        return;
                    }
                    // For example, a page of 7 items, or null data, turns the swipe-refresh flag
                    // off.
                    if (bean.getData() == null || bean.getData().size() < 10) {
                        apkListView.setIsShowSwipeRefreshLayout(false);
                    }
                    if (isRefresh) {
                        apkList.clear();
                        // On refresh the flag is set again from this page: 10 items gives true,
                        // while 7 items or null gives false.
                        apkListView.setIsShowSwipeRefreshLayout(bean.getData() != null && bean.getData().size() >= 10);
                        // The dialog gets this page's data only on the first refresh that reaches
                        // here.
                        if(isShowDialog){
                            dialog.show();
                            dialog.setList(bean.getData());
                            isShowDialog = false;
                        }
                    }
                    if (bean.getData() != null) {
                        apkList.addAll(bean.getData());
                    }
                    // Called even when data is null, so a refresh with no data still shows the
                    // cleared list.
                    apkApiListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    apkListView.hideSwipeRefreshLayout();
                    ToastUtil.showWarningToast(context, e.getMessage());
                }

            });
    }







}
