package com.brivolix.lhjs.wifi;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限: permission(requestCode) asks for the permissions the app still lacks and calls
 * permissionSuccess when all of them are already granted. The answer to a request goes to the
 * activity's onRequestPermissionsResult under requestCode.
 */
public abstract class CheckPermission {
    //定位(WiFi、蓝牙扫描)、存储、相机、录音、电话状态
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
    };
    private Activity activity;

    public CheckPermission(Activity activity) {
        this.activity = activity;
    }

    public void permission(int requestCode) {
        List<String> lack = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                lack.add(permission);
            }
        }
        if (lack.isEmpty()) {
            permissionSuccess();
        } else {
            ActivityCompat.requestPermissions(activity, lack.toArray(new String[lack.size()]), requestCode);
        }
    }

    /**
     * 权限都已授予
     */
    public abstract void permissionSuccess();
}
