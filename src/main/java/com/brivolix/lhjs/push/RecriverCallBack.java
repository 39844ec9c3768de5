/*
 * Handles a video-call push payload by parsing it into XgLookPushBean and turning its result code
 * into a broadcast or a call screen. Result 8 is broadcast at once on the calling thread. Every
 * other result goes to a background thread. That thread first drops pushes older than 60 seconds
 * by fetched time, then restores the user id, wakes the device and picks one outcome from the
 * result code, the in-call flag and the first info entry.
 */
package com.brivolix.lhjs.push;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.brivolix.lhjs.ui.activity.ChatActivity;
import com.brivolix.lhjs.ui.activity.ChatCallActivity;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.app.AppUtil;
import com.brivolix.lhjs.util.log.LogUtils;

public class RecriverCallBack {
    public static void recriverInit(String data, Context context) {
        final Gson gson = new Gson();
        final XgLookPushBean lookPushBean = gson.fromJson(data, XgLookPushBean.class);
        LogUtil.e("TPush1111111111",data);
        // Result 8 skips the freshness check and the worker thread; its message text goes to any
        // receiver listening for the pushClose action.
        if(lookPushBean.getResult()==8) {
            LogUtils.e(">>>>>对方正在视频中");
            Intent intent = new Intent();
            intent.setAction("pushClose");//action与接收器相同
            intent.putExtra("msgPush", lookPushBean.getData().getMsg());
            context.sendBroadcast(intent);
        }else{
            // The time lookup below takes a URL, so it runs on a separate thread and not on the
            // caller's.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //对比当前时间和消息携带的时间差。60秒内有效，否则丢弃
                    long nowTime = AppUtil.getWebsiteDatetime("http://www.baidu.com");
                    // Times are in milliseconds. A push created 10 s earlier gives 10000 < 60000
                    // and is handled, while one from 75 s earlier gives 75000 and is dropped with
                    // no log or broadcast.
                    if ( (nowTime - lookPushBean.getData().getInfo().get(0).getCrtTime()) < 60* 1000) {
                        if(Config.uId==0){
                            // The user id is read back from preferences only while the in-memory
                            // value is still 0.
                            Config.uId = (Integer) SharedPreferencesUtil.getData( context, "uId",0);
                        }
                        AppUtil.wakeAndUnlock(context);
                        // Results 3 and 1 are checked before Config.isVideoing, so they are
                        // delivered even during a call. Every later result, including 4 and 9,
                        // only triggers the chating broadcast while a call is active.
                        if (lookPushBean.getResult() == 3) {
                            //对方拒绝（挂断）
                            LogUtils.e(">>>>>对方拒绝邀请");
                            Intent intent = new Intent();
                            intent.setAction("close");//action与接收器相同
                            intent.putExtra("name",lookPushBean.getData().getInfo().get(0).getName());
                            LogUtils.e("beanName:"+lookPushBean.getData().getInfo().get(0).getName());
                            context.sendBroadcast(intent);
                        } else if(lookPushBean.getResult()==1){
                            Intent intent = new Intent();
                            intent.setAction("callClose");//action与接收器相同
                            context.sendBroadcast(intent);

                        }else if(Config.isVideoing){
                            LogUtils.i(">>>>>当前正在视频中");
                            Intent i = new Intent("chating");
                            i.putExtra("pushId", lookPushBean.getData().getInfo().get(0).getCid() + "");
                            context.sendBroadcast(i);
                        }else if(lookPushBean.getResult()==4){
                            // 结果为4时不处理
                        }else {
                            LogUtils.e(">>>>>isVideoing:"+ Config.isVideoing);
                            // Result 9 opens the call screen with type "5" and state 2. Otherwise
                            // the info type decides: "1" opens the call screen with state 1 and
                            // that type, and any other value opens ChatActivity with type "2".
                            // getType() must not be null for the equals call.
                            if(lookPushBean.getResult()==9){
                                Intent intent = new Intent(context, ChatCallActivity.class);
                                intent.putExtra("name", lookPushBean.getData().getInfo().get(0).getName());
                                intent.putExtra("phone", lookPushBean.getData().getInfo().get(0).getAccount());
                                intent.putExtra("room", "" + lookPushBean.getData().getInfo().get(0).getRoom());
                                intent.putExtra("cid", "" + lookPushBean.getData().getInfo().get(0).getCid());
                                intent.putExtra("clientId", "");
                                intent.putExtra("type", "5");
                                intent.putExtra("state", 2);
                                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                                // context that is not an Activity; the second flag keeps the
                                // screen out of the recents list.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                context.startActivity(intent);
                                }else if (lookPushBean.getData().getInfo().get(0).getType().equals("1")) {
                                Intent intent = new Intent(context, ChatCallActivity.class);
                                intent.putExtra("name", lookPushBean.getData().getInfo().get(0).getName());
                                intent.putExtra("phone", lookPushBean.getData().getInfo().get(0).getAccount());
                                intent.putExtra("room", "" + lookPushBean.getData().getInfo().get(0).getRoom());
                                intent.putExtra("cid", "" + lookPushBean.getData().getInfo().get(0).getCid());
                                intent.putExtra("type", lookPushBean.getData().getInfo().get(0).getType() + "");
                                intent.putExtra("clientId", "");
                                intent.putExtra("state", 1);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                context.startActivity(intent);
                                } else {
                                    Intent i = new Intent(context, ChatActivity.class);
                                    i.putExtra("clientId", "");
                                    i.putExtra("room", "" + lookPushBean.getData().getInfo().get(0).getRoom());
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    i.putExtra("type", 2 + "");
                                    context.startActivity(i);

                            }
                        }
                    }
                }
            }).start();

        }


    }
}
