/*
 * Handles a push broadcast whose string extras are pushResourceId, pushUrl, pushType, pushTitle
 * and pushResult. If the app's package or process is not found running and pushResult is present,
 * it opens the app's launcher activity in a new task and copies those five extras onto it.
 * Otherwise, with a non-empty pushResult, it maps the result and type codes to an AdvertEvent and
 * posts it on the default EventBus, so subscribers in the running app act on it.
 */
package com.brivolix.lhjs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivolix.lhjs.model.event.AdvertEvent;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class NotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i(">>>>>>个推>>>>data:进程存活pushResourceId"+intent.getStringExtra("pushResourceId"));
        // Either check failing sends the push down the launch path, so the app is started even
        // when only one of the two checks misses.
        if (!Util.isAppRunning(context,"com.brivolix.lhjs")||!Util.isProcessRunning(context,Util.getPackageUid(context,"com.brivolix.lhjs"))){
            // Only null is rejected here, so an empty pushResult still launches the app, while the
            // running branch below ignores it.
            if (intent.getStringExtra("pushResult")!=null){
                LogUtils.i(">>>>>>个推>>>>data:杀死pushResourceId"+intent.getStringExtra("pushResourceId"));
                Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage("com.brivolix.lhjs");
                // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a receiver
                // Context, not from an Activity.
                launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launcherIntent.putExtra("pushResourceId",intent.getStringExtra("pushResourceId"));
                launcherIntent.putExtra("pushUrl",intent.getStringExtra("pushUrl"));
                launcherIntent.putExtra("pushType",intent.getStringExtra("pushType"));
                launcherIntent.putExtra("pushTitle",intent.getStringExtra("pushTitle"));
                launcherIntent.putExtra("pushResult",intent.getStringExtra("pushResult"));
                context.startActivity(launcherIntent);
            }
        }else {
            if (!TextUtils.isEmpty(intent.getStringExtra("pushResult"))){
                LogUtils.i(">>>>>>个推>>>>data:进程存活pushResourceId"+intent.getStringExtra("pushResourceId"));
                // For pushResult "100" the event type is taken from pushType: "102" and "103" pass
                // through unchanged, and any other pushType posts nothing.
                if (intent.getStringExtra("pushResult").equals("100")){
                    if (intent.getStringExtra("pushType").equals("102")){
                        EventBus.getDefault().post(new AdvertEvent(intent.getStringExtra("pushUrl"),"102",intent.getStringExtra("pushResourceId"),intent.getStringExtra("pushTitle"),false));
                    }else if(intent.getStringExtra("pushType").equals("103")){
                        EventBus.getDefault().post(new AdvertEvent(intent.getStringExtra("pushUrl"),"103",intent.getStringExtra("pushResourceId"),intent.getStringExtra("pushTitle"),false));
                    }
                }else {
                    // Other results are translated: "120" posts type "101" with an empty resource
                    // id, "121" posts "104", "122" posts "106" with every string empty, "123"
                    // posts "105", and "124" posts "107" with an empty title; unlisted codes post
                    // nothing.
                    if (intent.getStringExtra("pushResult").equals("120")){
                        EventBus.getDefault().post(new AdvertEvent(intent.getStringExtra("pushUrl"),"101","",intent.getStringExtra("pushTitle"),false));
                    }else if (intent.getStringExtra("pushResult").equals("121")){
                        EventBus.getDefault().post(new AdvertEvent(intent.getStringExtra("pushUrl"),"104",intent.getStringExtra("pushResourceId"),intent.getStringExtra("pushTitle"),false));
                    }else if (intent.getStringExtra("pushResult").equals("122")){
                        EventBus.getDefault().post(new AdvertEvent("","106","", "",false));
                    }else if (intent.getStringExtra("pushResult").equals("123")){
                        EventBus.getDefault().post(new AdvertEvent(intent.getStringExtra("pushUrl"),"105",intent.getStringExtra("pushResourceId"),intent.getStringExtra("pushTitle"),false));
                    }else if (intent.getStringExtra("pushResult").equals("124")){
                        EventBus.getDefault().post(new AdvertEvent(intent.getStringExtra("pushUrl"),"107",intent.getStringExtra("pushResourceId"),"",false));
                    }
                }
            }
        }



    }
}
