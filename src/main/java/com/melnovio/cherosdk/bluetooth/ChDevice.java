/*
 * Describes one discovered Bluetooth patch (id, address, type, version, signal strength, scan
 * record and time added) and can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle fields in the same order, since Parcel reads are positional. Equality
 * rests only on the address, and buildDevice can recreate the BluetoothDevice from that address
 * through the default adapter.
 */
package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class ChDevice implements Parcelable {


    private String patchid;
    private String address;
    private int type;
    private int version;
    private BluetoothDevice device;
    private long addTime;
    private int rssi;
    /**
     * Neither written to nor read from the parcel, so a ChDevice rebuilt through CREATOR has a
     * null scan record.
     */
    private byte[] scanRecord;


    public ChDevice() {
    }

    protected ChDevice(Parcel in) {
        patchid = in.readString();
        address = in.readString();
        type = in.readInt();
        version = in.readInt();
        // Order mirrors writeToParcel: two strings, two ints, the device, then time and rssi; a
        // new field must go at the same position in both.
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        addTime = in.readLong();
        rssi = in.readInt();

    }


    public String getPatchid() {
        return patchid;
    }

    public void setPatchid(String patchid) {
        this.patchid = patchid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    @Override
    public boolean equals(Object obj) {
        // Two devices with the same non-null address are equal even if other fields differ; a null
        // address makes the device unequal to everything, itself included.
        return obj instanceof ChDevice && address != null
                && address.equals(((ChDevice) obj).getAddress());
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void buildDevice() {
        // With no address the stored device is left unchanged.
        if (address != null) {
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patchid);
        dest.writeString(address);
        dest.writeInt(type);
        dest.writeInt(version);
        dest.writeParcelable(device, flags);
        dest.writeLong(addTime);
        dest.writeInt(rssi);

    }

    public static final Creator<ChDevice> CREATOR = new Creator<ChDevice>() {
        @Override
        public ChDevice createFromParcel(Parcel in) {
            return new ChDevice(in);
        }

        @Override
        public ChDevice[] newArray(int size) {
            return new ChDevice[size];
        }
    };


}
