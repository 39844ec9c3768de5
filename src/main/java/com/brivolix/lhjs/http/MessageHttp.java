/*
 * Loads the push-message history for the current user. queryMessage posts CONFID as suffererId
 * with a loading dialog. It passes the parsed MessageBean to the listener only when result is 1,
 * and otherwise shows the server message. getInstance lazily creates one shared instance.
 */
package com.brivolix.lhjs.http;

import android.content.Context;

import com.google.gson.Gson;
import com.brivolix.lhjs.bean.MessageBean;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;

/**
 * 通知页面的数据请求类
 */

public class MessageHttp {
    public static MessageHttp messageHttp = null;

    public static MessageHttp getInstance() {
        if (messageHttp == null) {
            messageHttp = new MessageHttp();
        }
        return messageHttp;
    }

    /**
     * 得到消息推送的历史记录
     *
     * @param context
     * @param linstener
     */
    public void queryMessage(final Context context, final OnMessageLinstener linstener) {
        HashMap<String, String> map = new HashMap<>();
        // CONFID is -1 after a logout, and it is sent as "-1" in that case.
        map.put("suffererId", UserUtil.CONFID + "");
        OkGoUtil.doPost(context, true, "正在加载...", UrlUtil.getMsg_his_push(), map, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                MessageBean messagebean = new Gson().fromJson(responseInfo, MessageBean.class);
                if (messagebean.getResult() != 1) {
                    ToastUtil.showWarningToast(context, messagebean.getMsg());
                } else {
                    linstener.MessageSuccess(messagebean);
                }
            }
        });
    }

    /**
     * Called only on result 1, with the full bean.
     */
    public interface OnMessageLinstener {
        void MessageSuccess(MessageBean bean);
    }
}
