package com.brivolix.lhjs.ui.service;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.device.FakeCheroDevice;
import com.brivolix.lhjs.ui.activity.HealthDeviceActivity;
import com.brivolix.lhjs.ui.activity.HealthDeviceConnectActivity;
import com.brivolix.lhjs.ui.activity.HealthDeviceConnectTempEcgActivity;
import com.brivolix.lhjs.ui.activity.HealthDeviceTempWarmActivity;
import com.brivolix.lhjs.ui.activity.HealthTempActivity;
import com.google.gson.JsonObject;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.scan.ChBgScanTask;
import com.melnovio.cherosdk.bluetooth.scan.CrScanManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.labelled;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The thermometer from the app's side: the temperature screen leads (device, setup video) to the
 * connect screen, which starts CheroCombineService; a search finds the fake patch, a tap
 * connects, a second starts monitoring; the measured temperature shows and, when the upload time
 * is up, is saved for the member and shown on the temperature screen. Readings outside 32-44 C
 * are dropped; a closed-armpit reading shows with the warning screen and is not uploaded. A change
 * of the patch's battery level shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CheroCombineServiceTest {

    private static final String PID = "305419896";

    private ServiceController<CheroCombineService> service;
    private FakeCheroDevice patch;
    private HealthTempActivity temp;
    private HealthDeviceConnectTempEcgActivity connect;
    private RecyclerView devices;

    @Before
    public void setUp() throws Exception {
        freshSdk();
        TestServer.start();
        TestServer.login(1);
        Application app = RuntimeEnvironment.getApplication();
        bluetoothOn();
        patch = FakeCheroDevice.thermometer("C0:10:20:30:40:50", Long.parseLong(PID));
        patch.advertise();

        // as the data tab or the health record opens the temperature screen
        temp = open(HealthTempActivity.class, new Intent().putExtra("relation", "本人")
                .putExtra("info", "王建国 男 56岁").putExtra("noteId", "1"));
        click(labelled(temp, "连接体温设备"));
        Intent deviceIntent = TestServer.find(TestServer.started(), HealthDeviceActivity.class);
        assertEquals("temp", deviceIntent.getStringExtra("deviceType"));
        click(open(HealthDeviceActivity.class, deviceIntent).findViewById(R.id.rl_device));
        click(open(HealthDeviceConnectActivity.class).findViewById(R.id.tv_device_connect));
        connect = open(HealthDeviceConnectTempEcgActivity.class);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CheroCombineService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(CheroCombineService.class, started).create().startCommand(0, 1);
        devices = connect.findViewById(R.id.rc_device);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        TestServer.stop();
        freshSdk();
    }

    /** The SDK keeps its scanner and device link in singletons; a test starts as a new process would. */
    static void freshSdk() throws Exception {
        for (Class<?> type : new Class<?>[]{CrScanManager.class, ChBgScanTask.class}) {
            Field instance = type.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field controller = ChSdkManager.class.getDeclaredField("mDeviceController");
        controller.setAccessible(true);
        controller.set(ChSdkManager.getInstance(), null);
    }

    /** The app's Bluetooth permissions granted and the adapter on. */
    static void bluetoothOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Runs the main looper in 50 ms steps (the SDK's own threads run meanwhile) until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Search, tap the found patch to connect, tap again to start monitoring. */
    private void monitor() throws Exception {
        click(connect.findViewById(R.id.tv_device_connect));
        await(() -> devices.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(devices, 0)).contains("SN: " + PID));
        click(row(devices, 0));
        // connected, then the battery level the patch reports
        await(() -> texts(row(devices, 0)).contains("开始监测") && texts(row(devices, 0)).contains("状态: 已连接  电量90%"));
        click(row(devices, 0));
        // the patch's cached readings are kept out for the first seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    private String shown() {
        return text(connect, R.id.tv_temp);
    }

    private List<JsonObject> uploaded() {
        return server.Server.db().where("records", "valueFour", PID);
    }

    /** Past the server's upload time for temperatures (300 s), then the upload's answer. */
    private void uploadTimePasses() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        TestServer.idleUntil(() -> !uploaded().isEmpty());
    }

    @Test
    public void measuredTemperatureShownAndUploaded() throws Exception {
        monitor();
        patch.sendTemperature(36.6f);
        await(() -> "36.6".equals(shown()));
        assertEquals(View.VISIBLE, connect.findViewById(R.id.ll_temp).getVisibility());
        assertTrue(texts(row(devices, 0)).contains("停止监测"));

        uploadTimePasses();
        JsonObject record = uploaded().get(0);
        assertEquals("4", server.Db.str(record, "type"));
        assertEquals("1", server.Db.str(record, "noteId"));
        assertEquals("36.6", server.Db.str(record, "valueOne"));
        assertEquals("2", server.Db.str(record, "valueTwo"));
        TestServer.idleUntil(() -> "36.6℃".equals(text(temp, R.id.tv_data)));
        assertEquals("36.6℃", text(temp, R.id.tv_data));
    }

    @Test
    public void outOfRangeDroppedClosedArmpitWarnedNotUploaded() throws Exception {
        monitor();
        patch.sendTemperature(45.0f);
        patch.sendTemperature(31.0f);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", shown());
        assertEquals(View.GONE, connect.findViewById(R.id.ll_temp).getVisibility());

        TestServer.started();
        patch.sendTemperature(33.5f);
        await(() -> "33.5".equals(shown()));
        Intent warn = TestServer.find(TestServer.started(), HealthDeviceTempWarmActivity.class);
        assertNotNull(warn);
        assertEquals("33.5", warn.getStringExtra("temp"));
        assertEquals("90%", warn.getStringExtra("batter"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(uploaded().isEmpty());
        assertNull(server.Server.db().get("records", "valueOne", "33.5"));
    }

    @Test
    public void batteryLevelChangeShows() throws Exception {
        monitor();
        patch.sendBattery(70);
        await(() -> texts(row(devices, 0)).contains("状态: 已连接  电量70%"));
    }
}
