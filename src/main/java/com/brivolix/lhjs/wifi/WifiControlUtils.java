/*
 * Starts WiFi and joins a network through the application's WifiManager, taken once in the
 * constructor. addNetWork builds a WifiConfiguration for the given security type and registers it.
 * It then asks the system to switch to it. Nothing is returned to the caller.
 */
package com.brivolix.lhjs.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * WiFi控制: turns WiFi on and joins a network. The result arrives through WifiBroadcastReceiver.
 */
public class WifiControlUtils {
    //加密方式
    public static final int TYPE_NO_PASSWORD = 1;
    public static final int TYPE_WPA = 2;
    public static final int TYPE_WEP = 3;

    private WifiManager wifiManager;

    public WifiControlUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 打开WiFi
     */
    public void openWifi() {
        // Asks to turn the radio on only while it is off; an enabled radio is left alone.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * 连接指定WiFi; type is TYPE_NO_PASSWORD, TYPE_WPA or TYPE_WEP.
     */
    public void addNetWork(String ssid, String pwd, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes a plain-text SSID wrapped in double quotes.
        config.SSID = "\"" + ssid + "\"";
        // Any type other than TYPE_NO_PASSWORD or TYPE_WEP, including unknown values, falls
        // through to the WPA branch.
        if (type == TYPE_NO_PASSWORD) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == TYPE_WEP) {
            // The quoted key is read as text. It goes in slot 0, which wepTxKeyIndex then selects
            // for sending.
            config.wepKeys[0] = "\"" + pwd + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            // A quoted pre-shared key is taken as a passphrase rather than a hex key.
            config.preSharedKey = "\"" + pwd + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        int netId = wifiManager.addNetwork(config);
        // The second argument true disables the other saved networks so the device tries this one.
        wifiManager.enableNetwork(netId, true);
    }
}
