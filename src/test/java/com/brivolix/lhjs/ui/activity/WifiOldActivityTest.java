/*
 * Checks WifiOldActivity against Robolectric's WifiManager shadow: starting with Wi-Fi off, the
 * connect button must enable it, add the network the backend names and report success in
 * tv_connWifi. setUp logs in user 1 before the test opens the screen from the home's module.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Wi-Fi screen the home's module opens: its button turns Wi-Fi on and joins the network the
 * backend names; once the device reports it joined, the screen says so and the button is done.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiOldActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void joinsTheBackendsNetwork() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off, so the test shows that the button turns it on.
        wifi.setWifiEnabled(false);
        TestServer.module(TestServer.home(), "Wifi管家").performClick();
        WifiOldActivity screen = open(WifiOldActivity.class);
        click(screen.findViewById(R.id.btn_connWifi));
        // The success text is set only after the device reports it has joined, so the test polls
        // for it.
        TestServer.idleUntil(() -> text(screen, R.id.tv_connWifi).equals("IAIHUI连接成功"));
        assertEquals("IAIHUI连接成功", text(screen, R.id.tv_connWifi));
        assertTrue(wifi.isWifiEnabled());
        // The shadow keeps the configured networks; SSID and key are stored wrapped in double
        // quotes, as WifiConfiguration expects for plain-text values.
        assertEquals("\"IAIHUI\"", wifi.getConfiguredNetworks().get(0).SSID);
        assertEquals("\"welcome2024\"", wifi.getConfiguredNetworks().get(0).preSharedKey);
        // The button is disabled once connected, so it cannot be pressed again.
        assertFalse(screen.findViewById(R.id.btn_connWifi).isEnabled());
    }
}
