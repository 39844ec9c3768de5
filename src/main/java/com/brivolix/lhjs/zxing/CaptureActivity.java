package com.brivolix.lhjs.zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.util.log.LogUtils;

import java.io.IOException;

/**
 * 扫一扫: shows the back camera's preview and decodes its frames with zxing, one at a time, until
 * a code is read. The caller (request 10006) then gets resultCode 1002 with the text in
 * "scanResult". Without a camera, or without the permission, it only says so.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @Bind(R.id.sv_preview)
    SurfaceView svPreview;
    @Bind(R.id.tv_scan_hint)
    TextView tvScanHint;

    private Camera camera;
    private boolean hasSurface = false;
    private MultiFormatReader reader = new MultiFormatReader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        setDefaultStyle("扫一扫");
        svPreview.getHolder().addCallback(this);
        // Asked once here: asking in onResume would ask again each time the answer closes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10007);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10007) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                tvScanHint.setText("请允许使用相机后扫码");
            }
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        // open() answers null when the device has no back camera, and throws when it is in use.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            tvScanHint.setText("没有可用的相机");
            return;
        }
        camera.setDisplayOrientation(90);
        if (hasSurface) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(svPreview.getHolder());
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (IOException e) {
            LogUtils.e(">>>>>camera:" + e.getMessage());
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * One preview frame (NV21, whose first width x height bytes are the luminance) is decoded; if it
     * holds no code, the next frame is asked for.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            Intent intent = new Intent();
            intent.putExtra("scanResult", result.getText());
            setResult(1002, intent);
            finish();
        } catch (ReaderException e) {
            camera.setOneShotPreviewCallback(this);
        } finally {
            reader.reset();
        }
    }
}
