/*
 * Scanner for API 21 and later, built on BluetoothLeScanner. Platform callbacks become messages to
 * a main-looper handler, which converts results, reports errors or performs the timed stop. The
 * scan mode defaults to low latency. The change2* methods rebuild mSettings, which startScan reads
 * only at the next startLeScan. Batch results are not forwarded.
 */
package com.melnovio.cherosdk.bluetooth.scan;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

@TargetApi(21)
public class CrBleScannerLollipopImpl extends CrBleScanner {
	
	public static final int STATE_FIND_RESULT=0x00;
	public static final int STATE_ERROR=0x01;
	public static final int REQUEST_STOP=0x02;
	
	private BluetoothLeScanner mScanner;
	private ScanCallback mScanCallback;
	private ScanSettings mSettings;
	private BluetoothAdapter mBluetoothAdapter;
	
	/**
	 * Single dispatch point on the main thread for results, errors and the timed stop, selected by
	 * msg.what.
	 */
	protected Handler mHandler=new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case STATE_FIND_RESULT:
				onResult(msg);
				break;
			case STATE_ERROR:
				onError(msg);
				break;
			case REQUEST_STOP:
				stopLeScan();
				break;
			}
		}; 
	};
	
	public CrBleScannerLollipopImpl(Context context) {
		super(context);
		// Must be non-null, because init calls getBluetoothLeScanner on it straight away.
		mBluetoothAdapter=BluetoothAdapter.getDefaultAdapter();  
		init();
	}

	private void init(){
		mScanner=mBluetoothAdapter.getBluetoothLeScanner();
		mScanCallback=new ScanCallback() {
			
			@Override
			public void onScanResult(int callbackType,android.bluetooth.le.ScanResult result) {
				super.onScanResult(callbackType, result);
				// The platform result travels in obj, and the handler casts it back in onResult.
				Message msg=Message.obtain();
				msg.obj=result;
				msg.what=STATE_FIND_RESULT;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onBatchScanResults(
					List<android.bluetooth.le.ScanResult> results) {
				// Batch results go only to the superclass, so none reach the listener.
				super.onBatchScanResults(results);
			}

			@Override
			public void onScanFailed(int errorCode) {
				super.onScanFailed(errorCode);
				Message msg=Message.obtain();
				msg.what=STATE_ERROR;
				msg.arg1=errorCode;
				mHandler.sendMessage(msg);
			}
			
		};
		ScanSettings.Builder builder=new ScanSettings.Builder();
		// The default mode is the same one change2HighPowerScanMode sets.
		builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
		mSettings=builder.build();
	}
	
	@Override
	public void startLeScan() {
		// With Bluetooth off, the listener gets -2016 instead of a scan starting.
		if(mBluetoothAdapter.isEnabled()){
			if(mScanner==null) 
				mScanner=BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
			// A null filter list reports every advertiser.
			mScanner.startScan(null,mSettings,mScanCallback);	
			// A positive time replaces any pending stop with one due mScanTime ms later. With 0,
			// no timer is armed.
			if(mScanTime>0){
				mHandler.removeMessages(REQUEST_STOP);
				mHandler.sendEmptyMessageDelayed(REQUEST_STOP,mScanTime);
			}
			if(mListener!=null){
				mListener.onStartScan();
			}
		}else{
			// bluetooth disabled
			if(mListener!=null) mListener.onFailed(-2016);
		}
		
	}

	@Override
	public void stopLeScan() {
		// With the adapter off or no scanner obtained, the listener gets -2016 rather than
		// onStopScan.
		if(mBluetoothAdapter.isEnabled() && mScanner!=null){
			mScanner.stopScan(mScanCallback);
			mHandler.removeMessages(REQUEST_STOP);
			if(mListener!=null){
				mListener.onStopScan();
			}
		}
		else{
			if(mListener!=null) mListener.onFailed(-2016);
		}
		
	}
	
	
	
	@Override
    public void change2BlanceScanMode() {
        super.change2BlanceScanMode();
        // The new mode applies from the next startLeScan, not to a scan already running.
        ScanSettings.Builder builder=new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        mSettings=builder.build();
    }

    @Override
    public void change2LowPowerScanMode() {
        super.change2LowPowerScanMode();
        ScanSettings.Builder builder=new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        mSettings=builder.build();
    }

    @Override
    public void change2HighPowerScanMode() {
        super.change2HighPowerScanMode();
        ScanSettings.Builder builder=new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        mSettings=builder.build();
    }

    private void onError(Message msg){
		int errorCode=msg.arg1;
		if(mListener!=null){
			mListener.onFailed(errorCode);
		}
	}
	
	private void onResult(Message msg){
		android.bluetooth.le.ScanResult result=(android.bluetooth.le.ScanResult)msg.obj;
		ScanResult crScanResult=transformResult(result);
		if(mListener!=null){
			mListener.onResult(crScanResult);
		}
	}

	/**
	 * No address is set here, so ScanResult.getAddress falls back to the device. The name comes
	 * from the scan record's device name, not from BluetoothDevice.getName.
	 */
	private ScanResult transformResult(android.bluetooth.le.ScanResult result){
		ScanResult crScanResult=new ScanResult();
		crScanResult.setDevice(result.getDevice());
		android.bluetooth.le.ScanRecord scanRecord=result.getScanRecord();
		if(scanRecord!=null){
			crScanResult.setName(scanRecord.getDeviceName());
		}
		crScanResult.setRssi(result.getRssi());
		if(scanRecord!=null){
			CrBleScannerRecord record=CrBleScannerRecord.copyFromScanRecord(scanRecord);
			crScanResult.setRecord(record);
		}
		return crScanResult;
	}
	
}
