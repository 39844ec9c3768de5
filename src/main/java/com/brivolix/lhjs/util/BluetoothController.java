package com.brivolix.lhjs.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.brivolix.lhjs.util.log.ToastUtil;

/**
 * 蓝牙: the device screens need Bluetooth on before they scan or connect.
 */
public class BluetoothController {

    /**
     * 打开蓝牙: asks the user to turn Bluetooth on when it is off. Without an adapter the system
     * default one is used; a device without Bluetooth gets a notice.
     */
    public static void init(Activity activity, BluetoothAdapter adapter) {
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (adapter == null) {
            ToastUtil.showWarningToast(activity, "该设备不支持蓝牙");
            return;
        }
        if (!adapter.isEnabled()) {
            activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }
}
