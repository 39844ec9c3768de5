package com.brivolix.lhjs.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a Chero patch (the Bluetooth device the SDK in com.melnovio drives), through
 * Robolectric's Bluetooth shadows. It advertises its name and manufacturer data (0x5243: type,
 * protocol version, pid little-endian) to the running scans, takes the SDK's GATT connection,
 * offers the patch's services and sends, as notifications, the frames the SDK parses, made from
 * the values the caller gives. The Bluetooth adapter must be on before it is made.
 */
public class FakeCheroDevice {

    private static final UUID CLIENT_CONFIG = uuid16(0x2902);
    private static final UUID HT_SERVICE = uuid16(0x1809);
    private static final UUID TEMP_MEASUREMENT = uuid16(0x2A1C);
    private static final UUID TEMP_CACHE = uuid16(0x3001);
    private static final UUID BATTERY_SERVICE = uuid16(0x180F);
    private static final UUID BATTERY_LEVEL = uuid16(0x2A19);
    private static final UUID ECG_SERVICE = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7");
    private static final UUID ECG_DATA = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8");
    private static final UUID ECG_SWITCHER = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb9");

    private final BluetoothDevice device;
    private final String name;
    private final int type;
    private final int version;
    private final long pid;
    private BluetoothGatt gatt;

    /**
     * @param type the advertised type byte: 1 thermometer, 2 ECG patch
     */
    public FakeCheroDevice(String address, String name, int type, int version, long pid) {
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        this.name = name;
        this.type = type;
        this.version = version;
        this.pid = pid;
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    public static FakeCheroDevice thermometer(String address, long pid) {
        return new FakeCheroDevice(address, "Chero-HT", 1, 1, pid);
    }

    public static FakeCheroDevice ecgPatch(String address, long pid) {
        return new FakeCheroDevice(address, "Chero-HE", 2, 6, pid);
    }

    /**
     * Shows the advertisement to the scans running now and to those started later.
     */
    public void advertise() {
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -55,
                SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /**
     * Flags, complete local name, manufacturer data 0x5243: type, version, pid (4 bytes, low
     * first), subtype.
     */
    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] n = name.getBytes(Charset.forName("UTF-8"));
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        out.write(10);
        out.write(0xFF);
        out.write(0x43);
        out.write(0x52);
        out.write(type);
        out.write(version);
        for (int i = 0; i < 4; i++) {
            out.write((int) (pid >> (8 * i)));
        }
        out.write(0);
        return out.toByteArray();
    }

    /**
     * Each link gets its own services; the connection comes up on the main looper, as the stack
     * reports it later.
     */
    private void onNewGattConnection(final BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService battery = service(BATTERY_SERVICE);
        BluetoothGattCharacteristic level = characteristic(battery, BATTERY_LEVEL,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        level.setValue(new byte[]{90});
        shadow.addDiscoverableService(battery);
        if (type == 1) {
            BluetoothGattService ht = service(HT_SERVICE);
            characteristic(ht, TEMP_MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            characteristic(ht, TEMP_CACHE, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            shadow.addDiscoverableService(ht);
        } else {
            BluetoothGattService ecg = service(ECG_SERVICE);
            characteristic(ecg, ECG_DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            characteristic(ecg, ECG_SWITCHER, BluetoothGattCharacteristic.PROPERTY_WRITE);
            shadow.addDiscoverableService(ecg);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!shadowOf(newGatt).isClosed()) {
                shadowOf(newGatt).notifyConnection(device.getAddress());
            }
        });
    }

    private BluetoothGattService service(UUID uuid) {
        return new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    }

    private BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            shadowOf(gatt).allowCharacteristicNotification(c);
        }
        service.addCharacteristic(c);
        return c;
    }

    /**
     * A Health Thermometer measurement: flags 0 (Celsius, no time, no env values), then the body
     * temperature in hundredths as 4 bytes, low first.
     */
    public void sendTemperature(float celsius) {
        int v = Math.round(celsius * 100);
        notify(HT_SERVICE, TEMP_MEASUREMENT, new byte[]{0, (byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
    }

    /**
     * A Battery Level notification: the percent as one byte.
     */
    public void sendBattery(int percent) {
        notify(BATTERY_SERVICE, BATTERY_LEVEL, new byte[]{(byte) percent});
    }

    /**
     * A V3 signal frame (0x31): 0 no signal, else a valid lead contact.
     */
    public void sendEcgSignal(int signal) {
        notify(ECG_SERVICE, ECG_DATA, frame(0x31, new byte[]{(byte) signal}));
    }

    /**
     * A V3 raw frame (0x12): serial number, delta mask 0 (every value whole), then the 9 samples
     * as 2 bytes each, high first.
     */
    public void sendEcgRaw(int serial, int[] samples) {
        byte[] body = new byte[2 + 2 * 9];
        body[0] = (byte) serial;
        for (int i = 0; i < 9; i++) {
            body[2 + 2 * i] = (byte) (samples[i] >> 8);
            body[3 + 2 * i] = (byte) samples[i];
        }
        notify(ECG_SERVICE, ECG_DATA, frame(0x12, body));
    }

    /**
     * type, length, body, checksum (the body's byte sum).
     */
    private static byte[] frame(int type, byte[] body) {
        byte[] f = new byte[body.length + 3];
        f[0] = (byte) type;
        f[1] = (byte) body.length;
        System.arraycopy(body, 0, f, 2, body.length);
        byte sum = 0;
        for (byte b : body) {
            sum += b;
        }
        f[f.length - 1] = sum;
        return f;
    }

    /**
     * Sent only while the client has switched the characteristic's notifications on, as a real
     * peripheral does; delivered the way the platform delivers it.
     */
    private void notify(UUID service, UUID uuid, byte[] value) {
        if (gatt == null || !shadowOf(gatt).isConnected()) {
            return;
        }
        BluetoothGattCharacteristic c = gatt.getService(service).getCharacteristic(uuid);
        byte[] config = c.getDescriptor(CLIENT_CONFIG).getValue();
        if (config == null || Arrays.equals(config, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
            return;
        }
        c.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c, value);
    }

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", id));
    }
}
