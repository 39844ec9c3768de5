/*
 * Pages through nurse push messages the same way MineDollarHttp pages score history. It posts a
 * JSON body of suffererId, pageNum and pageSize 10 with OkGo, tagged by its URL, and fills the
 * caller's list and adapter. After each page the refresh layout is enabled or disabled depending
 * on whether the page came back full, which marks the end of the data. Errors hide the spinner and
 * show the exception message.
 */
package com.brivolix.lhjs.http;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.brivolix.lhjs.adapter.NursePushListAdapter;
import com.brivolix.lhjs.bean.NursePushBean;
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
 * 请求护士推送的类
 */

public class NursePushHttp {
    public static NursePushHttp nurseRankHttp = null;

    public static NursePushHttp getInstance() {
        if (nurseRankHttp == null) {
            nurseRankHttp = new NursePushHttp();
        }
        return nurseRankHttp;
    }

    /**
     * 分页得到护士推送消息列表
     *
     * @param context
     * @param pageNo
     * @param pull
     * @param pushList
     * @param adapter
     * @param isRefresh
     */
    public void getNursePushMsgList(final Context context, int pageNo, final MyPullToRefreshListView pull,
                                    final List<NursePushBean.DataBean> pushList, final NursePushListAdapter adapter, final boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("suffererId", UserUtil.CONFID + "");
        params.put("pageNum", pageNo + "");
        // The value 10 here is the same page size that the "full page" test below compares
        // against.
        params.put("pageSize", "10");
        JSONObject jsonObject = new JSONObject(params);
        PostRequest postRequest = (PostRequest) OkGo.post(UrlUtil.getNursePushMsgList())
                .upJson(jsonObject)
                .tag(UrlUtil.getNursePushMsgList());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The spinner is hidden before the result check, so it stops on every server
                // response.
                pull.hideSwipeRefreshLayout();
                NursePushBean nurseRankBean = new Gson().fromJson(s, NursePushBean.class);
                if (nurseRankBean.getResult() != 1) {
                    ToastUtil.showWarningToast(context, nurseRankBean.getMsg());
                } else {
                    // A short or missing page ends paging. For example, 7 items disables loading
                    // more, while 10 items leaves the current state alone.
                    if (nurseRankBean.getData() == null || nurseRankBean.getData().size() < 10) {
                        pull.setIsShowSwipeRefreshLayout(false);
                    }
                    if (isRefresh) {
                        pushList.clear();
                        // On a refresh the state is set outright, so a full first page of 10 turns
                        // loading-more back on and a short one leaves it off.
                        pull.setIsShowSwipeRefreshLayout(nurseRankBean.getData() != null && nurseRankBean.getData().size() >= 10);
                    }
                    // When data is null the list gets no new items.
                    if (nurseRankBean.getData() != null) {
                        pushList.addAll(nurseRankBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Hides the spinner and shows the exception message; the list is left unchanged.
                super.onError(call, response, e);
                ToastUtil.showWarningToast(context, e.getMessage());
                pull.hideSwipeRefreshLayout();
            }
        });
    }

}
