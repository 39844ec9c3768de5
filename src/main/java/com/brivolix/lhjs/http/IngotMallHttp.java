/*
 * Loads pages of mall items and submits exchanges of score for an item. queryIngotMall posts a
 * JSON page request for 10 items with type 73, appends the reply to the caller's list (clearing it
 * first on refresh) and turns pull-to-refresh off once a page comes back short. record posts an
 * exchange and, on success, lowers the cached score in UserUtil by the item's cost before calling
 * the listener so the caller can update its screen.
 */
package com.brivolix.lhjs.http;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.brivolix.lhjs.adapter.IngotMallAdapter;
import com.brivolix.lhjs.bean.BaseBean;
import com.brivolix.lhjs.bean.IngotMallBean;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class IngotMallHttp {
    public static IngotMallHttp ingotMallHttp = null;

    public static IngotMallHttp getInstance() {
        if (ingotMallHttp == null) {
            ingotMallHttp = new IngotMallHttp();
        }
        return ingotMallHttp;
    }

    public void queryIngotMall(final Context context, int page, final List<IngotMallBean.DataBean> list, final IngotMallAdapter adapter,
                               final boolean isReresh, final MyPullToRefreshListView listView) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "73");
        map.put("pageSize", "10");
        map.put("pageNum", "" + page);
        JSONObject jsonObject = new JSONObject(map);

        OkGo.post(UrlUtil.getIngotMall())
                .upJson(jsonObject)
                .tag(UrlUtil.getIngotMall())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String content, Call call, Response response) {
                        listView.hideSwipeRefreshLayout();
                        IngotMallBean bean = new Gson().fromJson(content, IngotMallBean.class);
                        if (bean.getResult() != 1) {
                            ToastUtil.showWarningToast(context, bean.getMsg());
                        } else {
                            // A page with fewer than 10 items, or with no data, is taken as the
                            // last page, so loading more stops; for example, 7 items turn it off.
                            if (bean.getData() == null || bean.getData().size() < 10) {
                                listView.setIsShowSwipeRefreshLayout(false);
                            }
                            if (isReresh) {
                                // On refresh the flag is set again from this page alone: 10 items
                                // turn pull-to-refresh back on and 4 leave it off, which undoes a
                                // stop left by an earlier short page.
                                listView.setIsShowSwipeRefreshLayout(bean.getData() != null && bean.getData().size() >= 10);
                                list.clear();
                            }
                            // Null data is skipped, so an empty reply leaves the list as it is,
                            // apart from the clear on refresh.
                            if (bean.getData() != null) {
                                list.addAll(bean.getData());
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

    /**
     * score is the item's cost as known to the caller; it is subtracted locally only after the
     * server reports success, e.g. a cached 500 less 120 leaves 380.
     */
    public void record(final Context context, int prodId, String phone, final int score, final OnRecordLinstener linstener){
        HashMap<String,String> map = new HashMap<>();
        map.put("prodId",""+prodId);
        map.put("phone",phone);
        map.put("suffererId",UserUtil.CONFID+"");
        OkGoUtil.doPost(context, true, "正在兑换...", UrlUtil.getConsumerScoreLogSave(), map, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                BaseBean bean = new Gson().fromJson(responseInfo,BaseBean.class);
                if (bean.getResult()!=1){
                    ToastUtil.showWarningToast(context,bean.getMsg());
                }else{
                    ToastUtil.showToast(context,"兑换成功");
                    // Keeps the cached balance in step without a new request; a failed exchange
                    // leaves it unchanged.
                    UserUtil.score = UserUtil.score - score ;
                    linstener.Result();
                }
            }
        });
    }

    /**
     * Callback for a successful exchange; Result is called only after the cached score has been
     * lowered.
     */
    public interface OnRecordLinstener{

        void Result();
    }
}
