package com.melnovio.cherosdk.bluetooth.scan;

import android.content.Context;
import android.os.Build;

public abstract class CrBleScanner {
	
	/**
	 * Default single-scan length is 13000 ms (13 s) until setScanTime changes it.
	 */
	protected long mScanTime=13000;
	protected IScanResultListener mListener;
	
	public CrBleScanner(Context context){
		
	}
	
	/**
	 * set single scan time / ms, 0 scans until stopped
	 */
	public void setScanTime(long scantime){
		mScanTime=scantime;
	}
	
	/**
	 * return single scan time / ms
	 */
	public long getScanTime(){
		return mScanTime;
	}
	
	public void setLisener(IScanResultListener lisener){
		mListener=lisener;
	}
	
	/**
	 * start le scan
	 */
	public abstract void startLeScan();
	
	/**
	 * stop le scan
	 */
	public abstract void stopLeScan();
	
	
	/**
	 * No-op by default. CrBleScannerJbImpl does not override these methods, so mode changes have
	 * no effect there.
	 */
	public void change2BlanceScanMode(){
	    
	}
	
	public void change2LowPowerScanMode(){
	    
	}
	
	public void change2HighPowerScanMode(){
	    
	}
	
	/**
	 * create scanner
	 */
	public static CrBleScanner createScanner(Context context){
		CrBleScanner scanner=null;
		// API 21 and up gets the BluetoothLeScanner-based implementation. Older releases use
		// BluetoothAdapter.startLeScan.
		if(Build.VERSION.SDK_INT>=21){
			scanner=new CrBleScannerLollipopImpl(context);
		}
		else{
			scanner=new CrBleScannerJbImpl(context);
		}
		return scanner;
	}
}
