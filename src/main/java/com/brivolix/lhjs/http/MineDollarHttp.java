/*
 * Pages through the user's score history into a list shown by a pull-to-refresh ListView. Unlike
 * the classes that use OkGoUtil, it builds a JSON body itself, posts it with OkGo and tags the
 * request with its URL. The caller owns the list and adapter. A refresh clears the list before
 * adding the page, a later page appends to it, and the refresh layout's enabled state signals
 * whether more pages may follow.
 */
package com.brivolix.lhjs.http;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.brivolix.lhjs.adapter.DollarDetailAdapter;
import com.brivolix.lhjs.bean.DollarHistoryBean;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 我的 元宝流水的请求类
 */

public class MineDollarHttp {
    public static MineDollarHttp mineDollarHttp = null;

    public static MineDollarHttp getInstance() {
        if (mineDollarHttp == null) {
            mineDollarHttp = new MineDollarHttp();
        }
        return mineDollarHttp;
    }

    public void queryDollarHistory(final Context context, final List<DollarHistoryBean.DataBean> list, final DollarDetailAdapter adapter,
                                   final MyPullToRefreshListView listView, final boolean isRefersh, int pageNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("suffererId", UserUtil.CONFID + "");
        map.put("pageNum", pageNo + "");
        // The page size is fixed at 10, and pageNum comes from the caller.
        map.put("pageSize", "10");
        // Every value is a string. For example, {"suffererId":"12","pageNum":"1","pageSize":"10"}.
        JSONObject jsonObject = new JSONObject(map);
        // The tag is the URL string, so cancelling this request by tag must use the same URL.
        PostRequest postRequest = (PostRequest) OkGo.post(UrlUtil.getDollarHistory())
                .upJson(jsonObject)
                .tag(UrlUtil.getDollarHistory());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The spinner is hidden before the result is checked, so it stops on server
                // failures as well as on success.
                listView.hideSwipeRefreshLayout();
                DollarHistoryBean historyBean = new Gson().fromJson(s, DollarHistoryBean.class);
                if (historyBean.getResult() != 1) {
                    ToastUtil.showWarningToast(context, historyBean.getMsg());
                } else {
                    // A refresh turns loading-more back on, so a list that had reached its end can
                    // page again.
                    if (isRefersh) {
                        list.clear();
                        listView.setIsShowSwipeRefreshLayout(true);
                    }
                    // Only an empty or null page stops further loading. A page of any nonzero
                    // size, even 3 items, keeps it enabled, unlike NursePushHttp, which stops
                    // below 10.
                    if (historyBean.getData() != null && historyBean.getData().size() > 0) {
                        list.addAll(historyBean.getData());
                    } else {
                        listView.setIsShowSwipeRefreshLayout(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network or parse error the spinner is hidden and the exception message is
                // shown; the list is left unchanged.
                super.onError(call, response, e);
                listView.hideSwipeRefreshLayout();
                ToastUtil.showWarningToast(context, e.getMessage());
            }
        });
    }
}
