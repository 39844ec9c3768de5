/*
 * Loads the current user's friend list into the caller's list and adapter. queryConsumerfriend
 * sends CONFID as id plus the stored access keys by GET, with a loading dialog. On result 1 it
 * replaces the list's contents, refreshes the adapter and only then calls the listener, so the
 * listener sees the updated list. getInstance lazily creates one shared instance.
 */
package com.brivolix.lhjs.http;

import android.content.Context;

import com.google.gson.Gson;
import com.brivolix.lhjs.adapter.FriendListAdapter;
import com.brivolix.lhjs.bean.FriendListBean;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 我的亲友请求数据类
 */

public class MyFriendListHttp {
    public static MyFriendListHttp myFriendListHttp = null;

    public static MyFriendListHttp getInstance() {
        if (myFriendListHttp == null) {
            myFriendListHttp = new MyFriendListHttp();
        }
        return myFriendListHttp;
    }

    public void queryConsumerfriend(final Context context, final List<FriendListBean.DataBean> friendList, final FriendListAdapter adapter,
                                    final OnFriendLinstener linstener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", UserUtil.CONFID + "");
        params.put("accessKeyId", UserUtil.accessKeyId);
        params.put("accessKeySecret", UserUtil.accessKeySecret);
        OkGoUtil.doGet(context, true, "正在加载...", UrlUtil.getQueryConsumerfriend(), params, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                FriendListBean bean = new Gson().fromJson(responseInfo, FriendListBean.class);
                if (bean.getResult() != 1) {
                    ToastUtil.showWarningToast(context, bean.getMsg());
                } else {
                    // The list's contents are replaced rather than appended to, since the whole
                    // list comes back in one response with no paging.
                    friendList.clear();
                    friendList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // The listener is called only on success, and after the adapter has been
                    // notified.
                    linstener.success();
                }
            }
        });
    }

    /**
     * Signals success only; the data is already in the caller's list.
     */
    public interface OnFriendLinstener {
        void success();
    }
}
