/*
 * Loads the nurse ranking for the current user into the caller's list and adapter.
 * getNurseRankList posts CONFID as suffererId with a loading dialog. On result 1 it clears the
 * list, adds the returned items when there are any and notifies the adapter. On any other result
 * it shows the server message and leaves the list unchanged. getInstance lazily creates one shared
 * instance.
 */
package com.brivolix.lhjs.http;

import android.content.Context;

import com.google.gson.Gson;
import com.brivolix.lhjs.adapter.NurseRankListAdapter;
import com.brivolix.lhjs.bean.NurseRankBean;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 护士排行榜请求
 */

public class NurseRankHttp {
    public static NurseRankHttp nurseRankHttp = null;

    public static NurseRankHttp getInstance() {
        if (nurseRankHttp == null) {
            nurseRankHttp = new NurseRankHttp();
        }
        return nurseRankHttp;
    }

    public void getNurseRankList(final Context context, final List<NurseRankBean.DataBean> RankList, final NurseRankListAdapter adapter) {
        HashMap<String, String> params = new HashMap<>();
        params.put("suffererId", UserUtil.CONFID + "");
        OkGoUtil.doPost(context, true, "正在加载...", UrlUtil.getNurseRankList(), params, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                NurseRankBean rankBean = new Gson().fromJson(responseInfo, NurseRankBean.class);
                if (rankBean.getResult() != 1) {
                    ToastUtil.showWarningToast(context, rankBean.getMsg());
                } else {
                    // The list is cleared before the null check, so a success with null data
                    // leaves an empty list on screen.
                    RankList.clear();
                    if (rankBean.getData() != null) {
                        RankList.addAll(rankBean.getData());
                    }
                    // The adapter is notified even when nothing was added, so the cleared state is
                    // shown.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
