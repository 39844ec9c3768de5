/*
 * Listens for network-state broadcasts and forwards WiFi connects and drops to EventBus as
 * WifiEvent posts. On CONNECTED it asks WifiManager for the current connection to get the SSID.
 * Any other state posts nothing.
 */
package com.brivolix.lhjs.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.brivolix.lhjs.util.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * WiFi广播: posts a WifiEvent with the SSID when WiFi connects and "AIHUI断开" when it
 * disconnects.
 */
public class WifiBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions registered for this receiver are ignored.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info == null) {
                return;
            }
            // Only CONNECTED and DISCONNECTED are reported; CONNECTING, DISCONNECTING and the rest
            // are dropped.
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // getSSID() 带引号, e.g. "\"IAIHUI\"" becomes IAIHUI
                String ssid = wifiInfo == null ? "" : wifiInfo.getSSID().replace("\"", "");
                // The SSID is already unquoted here, so the log and the event carry the same text.
                LogUtils.i(">>>>>wifi已连接:" + ssid);
                EventBus.getDefault().post(new WifiEvent(ssid));
            } else if (info.getState() == NetworkInfo.State.DISCONNECTED) {
                LogUtils.i(">>>>>wifi已断开");
                // Subscribers tell a drop from a join only by this fixed text in place of an SSID.
                EventBus.getDefault().post(new WifiEvent("AIHUI断开"));
            }
        }
    }
}
