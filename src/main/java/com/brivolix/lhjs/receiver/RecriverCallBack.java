/*
 * Parses push JSON and acts only on messages created less than a minute ago; older ones just clear
 * the Xiaomi notifications. For a fresh message it loads the stored conference id if needed, wakes
 * the device, and branches on the result code. Code 3 (invite refused) broadcasts "close", code 1
 * (hung up) broadcasts "callClose", and code 4 does nothing. Any other code opens a call screen
 * unless a video call is already running. Only the first element of data is read, so data must
 * hold at least one entry.
 */
package com.brivolix.lhjs.receiver;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.brivolix.lhjs.bean.PushBean;
import com.brivolix.lhjs.ui.AhChatActivity;
import com.brivolix.lhjs.ui.ChatCallActivity;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.SharedPreferencesUtil;
import com.brivolix.lhjs.utils.app.AppUtil;
import com.brivolix.lhjs.utils.log.LogUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

/**
 * 回调
 */
public class RecriverCallBack {

    /**
     * 回调
     *
     * @param data
     * @param context
     */
    public static void recriverInit(String data, Context context) {
        Gson gson = new Gson();
        PushBean bean = gson.fromJson(data, PushBean.class);
        long nowTime = System.currentTimeMillis();
        // crtTime is compared with currentTimeMillis in milliseconds: a message 30000 ms old is
        // handled, while one 90000 ms old is dropped.
        if((nowTime - bean.getData().get(0).getCrtTime()) >= 60000){//初次消息1分钟内生效
            MiPushClient.clearNotification(context);
        }else{
            // -1 means not loaded, so the id is read from the "cofId" preference, which also falls
            // back to -1.
            if (UserUtil.CONFID == -1) {
                UserUtil.CONFID = (Integer) SharedPreferencesUtil.getData(context, "cofId", -1);
            }
            // The device is woken before any toast, broadcast or activity start below.
            AppUtil.wakeAndUnlock(context);
            if (bean.getResult() == 3) {
                ToastUtil.showToast(context, "对方已拒绝你的邀请");
                Intent i = new Intent();
                i.setAction("close");
                context.sendBroadcast(i);//拒绝接听
                MiPushClient.clearNotification(context);
            } else if (bean.getResult() == 1) {
                ToastUtil.showToast(context, "对方已挂断视频");
                Intent i = new Intent();
                i.setAction("callClose");
                context.sendBroadcast(i);//挂断
                MiPushClient.clearNotification(context);
            } else if (bean.getResult() == 4){
                //不处理
            } else {
                // While the global video flag is set, incoming calls are only logged.
                if (Contants.isVideoing) {
                    LogUtil.i(">>>>>正在视频中");
                } else {
                    // Data type 1 opens ChatCallActivity with the caller's name, account, room and
                    // cid. Any other type opens AhChatActivity with only the room. The string
                    // extra type, "1" or "2", marks which path was taken.
                    if(bean.getData().get(0).getType() == 1){
                        Intent intent1 = new Intent(context, ChatCallActivity.class);
                        intent1.putExtra("name",bean.getData().get(0).getName());
                        intent1.putExtra("phone",bean.getData().get(0).getAccount());
                        // Room and cid are sent as strings by concatenation, so the receiving
                        // screen must read them as strings.
                        intent1.putExtra("room",bean.getData().get(0).getRoom()+"");
                        intent1.putExtra("cid",bean.getData().get(0).getCid()+"");
                        intent1.putExtra("type","1");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent1);//跳转
                    }else{
                        //主动要求清空通知栏
                        MiPushClient.clearNotification(context);
                        Intent i = new Intent(context, AhChatActivity.class);
                        i.putExtra("room",bean.getData().get(0).getRoom() + "");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        i.putExtra("type","2");
                        context.startActivity(i);//跳转
                    }
                }
            }
        }
    }

}
