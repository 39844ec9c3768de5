package com.brivolix.lhjs.device;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device SDK driven as CheroCombineService drives it (init with a main-looper handler, scan,
 * connect to the scanned patch, start monitoring) against a fake thermometer: the temperature the
 * patch sends comes to the handler as MSG_TEMP_DATA.
 */
@RunWith(RobolectricTestRunner.class)
public class CheroTempDeviceTest {

    private final List<Message> messages = new ArrayList<>();

    @Test
    public void sentTemperatureReachesHandler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FakeCheroDevice device = FakeCheroDevice.thermometer("C0:10:20:30:40:50", 305419896L);
        device.advertise();

        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        ChSdkManager sdk = ChSdkManager.getInstance();
        assertTrue(sdk.init(handler, app, "YOUR_APP_ID", "YOUR_APP_KEY"));
        sdk.startScan(30000);
        ChScanResult found = (ChScanResult) await(ChMsg.MSG_SCAN_RESULT).obj;
        assertEquals(ChScanResult.PATCH_TYPE_TEMP, found.type);
        assertEquals("305419896", found.pid);

        sdk.connect(found);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        await(ChMsg.MSG_CONNECTED);
        assertTrue(sdk.isConnected());
        assertEquals(90, (int) (Integer) await(ChMsg.MSG_BATTERY).obj);

        assertTrue(sdk.startMonitor());
        // the SDK keeps live readings out while the patch may still send its cache (5 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        device.sendTemperature(36.6f);
        ChTempData data = (ChTempData) await(ChMsg.MSG_TEMP_DATA).obj;
        assertEquals(36.6f, data.temp, 0.001f);
        assertEquals(ChTempStatus.OXTER_OPEN_STATUS, data.status);
        assertEquals("305419896", data.pid);
    }

    /**
     * Runs the main looper until the message comes; the SDK's worker thread runs on its own.
     */
    private Message await(int what) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message m : messages) {
                if (m.what == what) {
                    return m;
                }
            }
            Thread.sleep(10);
        }
        assertNotNull("no message 0x" + Integer.toHexString(what), null);
        return null;
    }
}
