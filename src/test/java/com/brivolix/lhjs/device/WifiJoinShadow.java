package com.brivolix.lhjs.device;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's Wi-Fi joining a network, over Robolectric's WifiManager shadow (which only records
 * the enabled network): with Wi-Fi on, enabling a network the app added with attemptConnect
 * connects to it as a device does: the connection info names the network's SSID (quoted, as a
 * device gives it) and the system broadcasts the network state change, connected.
 */
@Implements(WifiManager.class)
public class WifiJoinShadow extends ShadowWifiManager {

    @Implementation
    @Override
    protected boolean enableNetwork(int netId, boolean attemptConnect) {
        boolean enabled = super.enableNetwork(netId, attemptConnect);
        if (!enabled || !attemptConnect || !isWifiEnabled()) {
            return enabled;
        }
        for (WifiConfiguration config : getConfiguredNetworks()) {
            if (config.networkId == netId) {
                WifiInfo info = ShadowWifiInfo.newInstance();
                shadowOf(info).setSSID(config.SSID.replace("\"", ""));
                setConnectionInfo(info);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                        .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
            }
        }
        return enabled;
    }
}
