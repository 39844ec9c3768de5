/*
 * Mutable holder for one advertisement sighting: device, name, address, signal strength and parsed
 * record, plus patch id and type fields. The scanners fill it through setters before passing it to
 * their listener.
 */
package com.melnovio.cherosdk.bluetooth.scan;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

/**
 * representation of scan result
 *
 */
public class ScanResult {
	
	private BluetoothDevice device;
    private String mName;
    private String mAddress;
    private int mRssi;
    private String mPatchId;
    private int mPatchType;
    
    private CrBleScannerRecord mRecord;
	
    public BluetoothDevice getDevice() {
		return device;
	}
	public void setDevice(BluetoothDevice device) {
		this.device = device;
	}
	/**
	 * Returns the patch type stored by setType.
	 */
	public int getType(){
    	return mPatchType;
    }
	public void setType(int mType){
		this.mPatchType=mType;
	}
	
	public String getPatchId(){
		return mPatchId;
	}
	public void setPatchId(String pid) {
		this.mPatchId = pid;
	}
	
    public String getName() {
		return mName;
	}
	public void setName(String mName) {
		this.mName = mName;
	}
	public String getAddress() {
		// Falls back to the device's own address when none is set, whether null or empty. In that
		// case device must be non-null, or this throws NullPointerException.
		return TextUtils.isEmpty(mAddress)?device.getAddress():mAddress;
	}
	public void setAddress(String mAddress) {
		this.mAddress = mAddress;
	}
	public int getRssi() {
		return mRssi;
	}
	public void setRssi(int mRssi) {
		this.mRssi = mRssi;
	}
	
	public CrBleScannerRecord getRecord() {
		return mRecord;
	}
	public void setRecord(CrBleScannerRecord mRecord) {
		this.mRecord = mRecord;
	}
	
    
}
