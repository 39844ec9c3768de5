/*
 * Receives Tencent XG push callbacks. Most of them only log their outcome under the tag "TPush".
 * onTextMessage handles pass-through messages, but only while Config.uId is non-zero. It first
 * unwraps a payload nested inside a "content" field, then reads the numeric result with Gson and
 * dispatches on it. Result 101 sends an app broadcast, 104 and 111 post EventBus events, and any
 * other value goes to RecriverCallBack with the raw string. clearUser resets the in-memory and
 * stored login state and then announces the logout over EventBus.
 */
package com.brivolix.lhjs.xgpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.event.LogoutEvent;
import com.brivolix.lhjs.model.event.MessageEvent;
import com.brivolix.lhjs.model.event.TaskEvent;
import com.brivolix.lhjs.push.PushIMBean;
import com.brivolix.lhjs.push.PushTaskBean;
import com.brivolix.lhjs.push.RecriverCallBack;
import com.brivolix.lhjs.push.XgHuaPushBean;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 信鸽推送的广播接收器，用于接收消息和各类通知，并处理自定义透传消息
 */
public class XgMessageReceiver extends XGPushBaseReceiver {

    /**
     * 处理消息点击的回调
     *
     * @param context
     * @param notifiShowedRlt
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult notifiShowedRlt) {
        // Null arguments end the callback early; the clicked notification's custom content is only
        // logged.
        if (context == null || notifiShowedRlt == null) {
            return;
        }

        if (context != null && notifiShowedRlt != null) {
            Log.e("TPush", "通知被点击 跳转到指定页面 data:" + notifiShowedRlt.getCustomContent());
        }
    }

    /**
     * 处理通知展示的回调
     *
     * @param context
     * @param notifiShowedRlt
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        Log.e("TPush", "通知栏展示通知的回调 data:" + notifiShowedRlt.toString());
    }

    /**
     * 处理注册结果回调
     *
     * @param context
     * @param error
     * @param message
     */
    @Override
    public void onRegisterResult(Context context, int error, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An error of 0 means registration succeeded; any other value is logged with the error
        // code appended.
        if (error == 0) {
            // 成功
            text = message + "注册成功";
            message.getToken();

        } else {
            text = message + "注册失败错误码：" + error;
        }
        Log.e("TPush", text);
    }

    /**
     * 处理反注册结果回调
     *
     * @param context
     * @param errorCode
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // An errorCode of 0 means success; otherwise the code is appended to the log text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.e("TPush", text);
    }

    /**
     * 处理设置标签的回调
     *
     * @param context
     * @param errorCode
     * @param tagName
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The tag name is shown in quotes so an empty or space-padded tag is visible in the
            // log.
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.e("TPush", text);
    }

    /**
     * 处理删除标签的回调
     *
     * @param context
     * @param errorCode
     * @param tagName
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.e("TPush", text);
    }

    /**
     * 消息透传的回调
     *
     * @param context
     * @param xgPushTextMessage
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        // A uId of 0 means no user is logged in (clearUser sets it), so pass-through messages are
        // ignored while logged out.
        if (Config.uId != 0) {
            String s = xgPushTextMessage.getContent();
            //华为的push透传一层content
            if (s.contains("content")) {
                XgHuaPushBean xgHuaPushBean = new Gson().fromJson(s, XgHuaPushBean.class);
                if (xgHuaPushBean != null && xgHuaPushBean.getContent() != null) {
                    s = xgHuaPushBean.getContent();
                }
            }
            LogUtil.e("TPush消息透传的回调", xgPushTextMessage.toString());
            //按result区分：101 IM消息、104 任务、111 新消息提醒，其它交给RecriverCallBack处理
            BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
            if (baseBean.getResult() == 101) {
                //IM消息
                PushIMBean pushIMBean = new Gson().fromJson(s, PushIMBean.class);
                Intent intent = new Intent();
                // Receivers registered for the "PUSH_IM_EVENT" action get the state from the
                // message's data in the "pushState" extra.
                intent.setAction("PUSH_IM_EVENT");

                intent.putExtra("pushState", pushIMBean.getData().getState());
                context.sendBroadcast(intent);
            } else if (baseBean.getResult() == 104) {
                //任务
                PushTaskBean pushTaskBean = new Gson().fromJson(s, PushTaskBean.class);
                // Subscribers get the task's title and msg from the message's data.
                EventBus.getDefault().post(new TaskEvent(pushTaskBean.getData().getTitle(), pushTaskBean.getData().getMsg()));
            } else if (baseBean.getResult() == 111) {
                // true flags a new message; clearUser posts false to clear the flag.
                EventBus.getDefault().post(new MessageEvent(true));
            } else {
                // Any other result value is handed over as the unwrapped JSON string s.
                RecriverCallBack.recriverInit(s, context);
            }
        }
    }

    /**
     * Clears both the Config fields and the stored "uId" and "account" values before posting
     * LogoutEvent(0) and MessageEvent(false). Subscribers handling those events therefore already
     * see the logged-out state, and onTextMessage ignores pushes from then on.
     */
    private void clearUser(Context context) {
        Config.user = null;
        Config.uId = 0;
        SharedPreferencesUtil.saveData(context, "uId", "");
        SharedPreferencesUtil.saveData(context, "account", "");
        EventBus.getDefault().post(new LogoutEvent(0));
        EventBus.getDefault().post(new MessageEvent(false));
    }
}
