/*
 * Runs in the background and reacts to two broadcast actions. For Contants.APP_INSTALL it posts
 * the intent's package name to the message-push URL and, on success, broadcasts
 * Contants.UPDATE_SCORE. For "video_cancel" it hands the intent's cid to
 * VideoHttp.refuseServiceVideo. The receiver is registered in onCreate and unregistered in
 * onDestroy, so it is active exactly while the service exists. No binding is offered, and
 * onStartCommand only logs and asks to be restarted after a kill.
 */
package com.brivolix.lhjs.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.brivolix.lhjs.http.VideoHttp;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.LogUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;

public class AppInstallService extends Service {

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Contants.APP_INSTALL)){
                LogUtil.i(">>>>>>>receiver");
                appInstall(intent.getStringExtra("packName"));
            }
            if (intent.getAction().equals("video_cancel")){
                // The cid extra is the only value taken from the intent; the other arguments are
                // fixed literals.
                VideoHttp.getInstance().refuseServiceVideo(getApplicationContext(), 1, intent.getStringExtra("cid"), "-1", 2);
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registeredBroadCast();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(">>>>>>>>>onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and so registers the receiver again.
        return START_STICKY;
    }

    private void registeredBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Contants.APP_INSTALL);
        intentFilter.addAction("video_cancel");
        registerReceiver(receiver, intentFilter);
    }

    private void appInstall(String packName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("packageName", packName);
        // CONFID is appended to an empty string to turn it into text, since the map holds only
        // String values.
        map.put("suffererId", UserUtil.CONFID + "");
        // The score broadcast is sent only from onSuccess; no failure callback is overridden here,
        // so a failed post sends nothing.
        OkGoUtil.doPost(getApplicationContext(), false, "", UrlUtil.getMsgPush(), map, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String info) {
                Intent intent = new Intent(Contants.UPDATE_SCORE);
                sendBroadcast(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; without it the receiver would stay
        // registered after the service stops.
        unregisterReceiver(receiver);
    }
}
