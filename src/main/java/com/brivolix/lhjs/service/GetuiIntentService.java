/*
 * Receives push-SDK callbacks and acts on pass-through messages. The payload bytes are decoded to
 * a string, parsed with Gson into a PushBean and routed on its result code. Code 6 opens
 * LoginAbnormalActivity and then wipes the stored login, and code 4 shows a notification built
 * from the first data item. Any other code hands the raw string to RecriverCallBack.recriverInit.
 * Client ids are only logged, and the pid, online-state and command callbacks do nothing.
 */
package com.brivolix.lhjs.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.brivolix.lhjs.bean.PushBean;
import com.brivolix.lhjs.receiver.RecriverCallBack;
import com.brivolix.lhjs.ui.LoginAbnormalActivity;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.SharedPreferencesUtil;
import com.brivolix.lhjs.utils.log.LogUtil;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.utils.view.NotificationUtils;

public class GetuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A null payload is ignored.
        if (payload != null) {
            // Decodes with the platform default charset.
            String data = new String(payload);
            LogUtil.i(">>>>>>>>>>data:" + data);
            Gson gson = new Gson();
            PushBean pushBean = gson.fromJson(data, PushBean.class);
            if (pushBean.getResult() == 6) {
                Intent loginAbnormalIntent = new Intent(context, LoginAbnormalActivity.class);
                // NEW_TASK is required because the context is a service, not an activity;
                // EXCLUDE_FROM_RECENTS keeps this screen out of the recent-apps list.
                loginAbnormalIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginAbnormalIntent);
                clearUser(context);
            } else if (pushBean.getResult() == 4) {
                // Only the first element of data is shown.
                NotificationUtils.showNotification(context, pushBean.getData().get(0).getTitle(), pushBean.getData().get(0).getContent());
            } else {
                RecriverCallBack.recriverInit(data, context);
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    /**
     * Resets the in-memory user and CONFID, blanks the saved phone and pwd entries, then
     * broadcasts two logout actions so listening screens can react.
     */
    private void clearUser(Context context) {
        UserUtil.userInfo = null;
        UserUtil.CONFID = -1;
        SharedPreferencesUtil.saveData(context, "phone", "");
        SharedPreferencesUtil.saveData(context, "pwd", "");
        context.sendBroadcast(new Intent(Contants.MAIN_LOGOUT));
        context.sendBroadcast(new Intent(Contants.MYINFO_LOGOUT));
    }

}
