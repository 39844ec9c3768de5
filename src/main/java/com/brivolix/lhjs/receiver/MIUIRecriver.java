/*
 * Handles Xiaomi push callbacks whose content is a PushBean in JSON, branching on its result code.
 * When a notification arrives, code 4 is ignored, 6 opens the login-abnormal screen and forces
 * logout, and any other code goes to RecriverCallBack.recriverInit. When a notification is
 * clicked, 4 opens the main screen, 6 opens it with a login-abnormal extra and forces logout, and
 * other codes are routed the same way. Pass-through messages are only logged.
 */
package com.brivolix.lhjs.receiver;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.brivolix.lhjs.bean.PushBean;
import com.brivolix.lhjs.ui.LoginAbnormalActivity;
import com.brivolix.lhjs.ui.MainActivity;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.SharedPreferencesUtil;
import com.brivolix.lhjs.utils.log.LogUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

/**
 * 小米推送接收
 */
public class MIUIRecriver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        String data = miPushMessage.getContent();
        LogUtil.i(">>>>>>>MIUI透传data:" + data);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        String data = miPushMessage.getContent();
        LogUtil.i(">>>>>>>MIUIdata:" + data);

        Gson gson = new Gson();
        PushBean bean = gson.fromJson(data, PushBean.class);
        // Code 6 returns before recriverInit, so a forced logout never starts call handling.
        if (bean.getResult() != 4) {
            if(bean.getResult() == 6){
                Intent intent = new Intent(context, LoginAbnormalActivity.class);
                // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required
                // to start a screen from here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
                clearUser(context);
                return;
            }
            RecriverCallBack.recriverInit(data, context);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        LogUtil.i(">>>>>>>MIUIClickeddata:onNotificationMessageClicked");
        String data = miPushMessage.getContent();
        Gson gson = new Gson();
        PushBean bean = gson.fromJson(data, PushBean.class);
        if(bean.getResult() == 4){
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }else if(bean.getResult() == 6){//登录异常通知
            Intent intent = new Intent(context,MainActivity.class);
            // On click, code 6 tells MainActivity to show the abnormal-login state, instead of
            // opening LoginAbnormalActivity as on arrival.
            intent.putExtra("isShowLoginAbnormal",true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
            clearUser(context);
        }else{
            RecriverCallBack.recriverInit(data, context);
            miPushMessage.setNotified(false);
        }
    }

    //强制退出
    private void clearUser(Context context) {
        UserUtil.userInfo = null;
        UserUtil.CONFID = -1;
        SharedPreferencesUtil.saveData(context, "phone", "");
        SharedPreferencesUtil.saveData(context, "pwd", "");
        context.sendBroadcast(new Intent(Contants.MAIN_LOGOUT));
        context.sendBroadcast(new Intent(Contants.MYINFO_LOGOUT));
    }

}
