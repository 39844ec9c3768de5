/*
 * Loads one page of the user's score exchange history and merges it into the list an adapter
 * shows. The request is a JSON POST built from a string map and tagged with its own url; on reply
 * the refresh spinner is hidden first, then a refresh clears the list before the page is appended.
 * An empty page shows a "no more data" warning and turns off pull-to-refresh on the list view, and
 * a request error hides the spinner and shows the exception message.
 */
package com.brivolix.lhjs.http;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.brivolix.lhjs.adapter.ExchangeRecordAdapter;
import com.brivolix.lhjs.bean.ExchangeRecordBean;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ExchangeRecordHttp {
    public static ExchangeRecordHttp exchangeRecordHttp = null;

    public static ExchangeRecordHttp getInstance() {
        if (exchangeRecordHttp == null) {
            exchangeRecordHttp = new ExchangeRecordHttp();
        }
        return exchangeRecordHttp;
    }

    public void queryRecord(final Context context, final List<ExchangeRecordBean.DataBean> list, final MyPullToRefreshListView listView, final ExchangeRecordAdapter adapter,
                            int page, final boolean isRefersh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("suffererId", UserUtil.CONFID + "");
        map.put("pageNum", page + "");
        // Pages hold a fixed 10 rows; the page number is whatever the caller passes.
        map.put("pageSize", "10");
        map.put("score", "-1");

        JSONObject jsonObject = new JSONObject(map);
        OkGo.post(UrlUtil.getConsumerScoreLog_his())
                .upJson(jsonObject)
                .tag(UrlUtil.getConsumerScoreLog_his())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String content, Call call, Response response) {
                        // The spinner is hidden before parsing, so it stops even when the result
                        // is not 1.
                        listView.hideSwipeRefreshLayout();
                        ExchangeRecordBean bean = new Gson().fromJson(content, ExchangeRecordBean.class);
                        if (bean.getResult() != 1) {
                            ToastUtil.showWarningToast(context, bean.getMsg());
                        } else {
                            // A refresh turns pull-to-refresh back on, which an earlier empty page
                            // may have turned off; the empty-page branch below can turn it off
                            // again within the same reply.
                            if (isRefersh) {
                                list.clear();
                                listView.setIsShowSwipeRefreshLayout(true);
                            }
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                list.addAll(bean.getData());
                            } else {
                                ToastUtil.showWarningToast(context, "暂无更多数据");
                                listView.setIsShowSwipeRefreshLayout(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listView.hideSwipeRefreshLayout();
                        ToastUtil.showWarningToast(context, e.getMessage());
                    }
                });
    }
}
