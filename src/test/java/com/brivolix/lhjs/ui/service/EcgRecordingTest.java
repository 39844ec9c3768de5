package com.brivolix.lhjs.ui.service;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.device.FakeCheroDevice;
import com.brivolix.lhjs.ui.activity.HealthDeviceConnectEcgActivity;
import com.brivolix.lhjs.ui.activity.HealthDeviceConnectTempEcgActivity;
import com.brivolix.lhjs.ui.activity.HealthHeartEcgInfoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static com.brivolix.lhjs.ui.service.CheroCombineServiceTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Db.str;

/**
 * An ECG recording from the patch (HealthDeviceConnectEcgActivity, as the ECG records open it):
 * with no samples yet its button leads to the connect screen, which finds and connects the patch
 * and starts monitoring; once the samples come, 开始检测 records for 120 s, then the samples are
 * uploaded as a file and the record is saved and shown, with the heart rate of the samples' beats.
 */
@RunWith(RobolectricTestRunner.class)
public class EcgRecordingTest {

    private static final String PID = "305419897";
    /** the samples' beats a minute, at the 256 samples a second the SDK counts (doubled to its 512 Hz) */
    private static final int BPM = 80;

    private ServiceController<CheroCombineService> service;
    private FakeCheroDevice patch;
    private int serial;

    @Before
    public void setUp() throws Exception {
        CheroCombineServiceTest.freshSdk();
        TestServer.start();
        TestServer.login(1);
        CheroCombineServiceTest.bluetoothOn();
        patch = FakeCheroDevice.ecgPatch("C0:10:20:30:40:51", Long.parseLong(PID));
        patch.advertise();
        // the screens' endless wave animations get their frames only as the clock goes on
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        TestServer.stop();
        CheroCombineServiceTest.freshSdk();
    }

    /**
     * A frame of 9 samples of that value from the patch, with an R peak 800 above it each beat,
     * then 200 ms on the device's clock.
     */
    private void frame(int value) throws InterruptedException {
        int[] samples = new int[9];
        for (int k = 0; k < 9; k++) {
            samples[k] = value + ((serial * 9 + k) % (256 * 60 / BPM) == 96 ? 800 : 0);
        }
        patch.sendEcgRaw(serial++, samples);
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void recordingUploadedAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HealthDeviceConnectEcgActivity ecg = open(HealthDeviceConnectEcgActivity.class, new Intent().putExtra("noteId", "1"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CheroCombineService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(CheroCombineService.class, started).create().startCommand(0, 1);

        // no samples yet: the connect screen, which finds the patch, connects and starts monitoring
        TestServer.started();
        click(ecg.findViewById(R.id.tv_device_connect));
        HealthDeviceConnectTempEcgActivity connect = open(HealthDeviceConnectTempEcgActivity.class);
        RecyclerView devices = connect.findViewById(R.id.rc_device);
        click(connect.findViewById(R.id.tv_device_connect));
        await(() -> devices.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(devices, 0)).contains("SN: " + PID));
        click(row(devices, 0));
        await(() -> texts(row(devices, 0)).contains("开始监测"));
        click(row(devices, 0));
        patch.sendEcgSignal(1);
        // the first samples close the connect screen
        for (int i = 0; i < 20 && !connect.isFinishing(); i++) {
            frame(500);
        }
        assertTrue(connect.isFinishing());

        // 开始检测: 120 s of samples, each second's of its own value, 1000 + the second
        click(ecg.findViewById(R.id.tv_device_connect));
        assertEquals("正在检测...119S", text(ecg, R.id.tv_device_connect));
        for (int step = 0; step < 650 && !ecg.isFinishing(); step++) {
            frame(1000 + step / 5);
        }
        TestServer.idleUntil(ecg::isFinishing);
        JsonObject record = server.Server.db().get("records", "valueFour", PID);
        assertEquals("6", str(record, "type"));
        assertEquals("1", str(record, "noteId"));
        assertEquals(BPM, Integer.parseInt(str(record, "valueOne")), 2);
        String url = str(record, "valueThree");
        assertTrue(url, url.startsWith(server.Server.baseUrl() + "files/"));
        String file = new String(server.Server.db().files.get(url.substring(url.lastIndexOf('/') + 1)), "UTF-8");
        int[] values = Arrays.stream(new JsonParser().parse(file).getAsJsonObject().get("ecgStr").getAsString().split(","))
                .mapToInt(Integer::parseInt).filter(v -> v < 1300).toArray();
        // the recording's samples, but for the beats' peaks, from its first seconds to its last, in the order sent
        assertTrue(file, Arrays.stream(values).anyMatch(v -> v >= 1000 && v <= 1002));
        assertTrue(file, values[values.length - 1] >= 1117);
        for (int i = 1; i < values.length; i++) {
            assertTrue(file, values[i] >= values[i - 1]);
        }
        Intent info = TestServer.awaitStarted(HealthHeartEcgInfoActivity.class);
        assertEquals(str(record, "id"), info.getStringExtra("id"));
        assertEquals("1", info.getStringExtra("noteId"));
    }
}
