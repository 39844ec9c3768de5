package com.brivolix.lhjs.zxing;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.ExpertsDoctorInfoActivity;
import com.brivolix.lhjs.ui.activity.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.brivolix.lhjs.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a doctor's QR code from the home's 扫一扫: CaptureActivity decodes a camera frame that
 * holds the code, the home looks the code up, and the doctor's page opens and follows that doctor.
 * A code the backend doesn't know says 无效的二维码.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** 扫一扫 on the home, the camera's frame showing text, and the scan's result back on the home. */
    private static void scan(MainActivity main, String text) throws Exception {
        // the home's fragment takes one tap per 800 ms
        Thread.sleep(800);
        click(main.findViewById(R.id.ll_scan));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        CaptureActivity capture = TestServer.open(CaptureActivity.class, request.intent);
        SurfaceView preview = capture.findViewById(R.id.sv_preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** An NV21 frame: the code black on white in its top left square, grey chroma. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                nv21[y * width + x] = (byte) (x < side && y < side && code.get(x, y) ? 0 : 255);
            }
        }
        return nv21;
    }

    @Test
    public void doctorsCodeFollowsTheDoctor() throws Exception {
        MainActivity main = TestServer.home();
        TestServer.started();
        scan(main, "http://weixin.qq.com/q/doctor103");
        ExpertsDoctorInfoActivity doctor = TestServer.open(ExpertsDoctorInfoActivity.class, TestServer.awaitStarted(ExpertsDoctorInfoActivity.class));
        assertEquals("103", doctor.getIntent().getStringExtra("doctorId"));
        TestServer.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", TestServer.text(doctor, R.id.tv_attention));
        assertEquals("scan", server.Server.db().get("follows", "doctorId", "103").get("followType").getAsString());

        // a code the backend doesn't know
        scan(main, "http://weixin.qq.com/q/nobody");
        TestServer.idleUntil(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.find(TestServer.started(), ExpertsDoctorInfoActivity.class));
    }
}
