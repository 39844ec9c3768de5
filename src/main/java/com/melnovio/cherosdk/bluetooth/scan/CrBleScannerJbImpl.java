/*
 * Scanner for API levels below 21, built on BluetoothAdapter.startLeScan with a LeScanCallback.
 * Each hit is posted to the main thread, wrapped in a ScanResult with a parsed record, and passed
 * to the listener. A positive scan time arms a delayed REQUEST_STOP message that calls stopLeScan.
 */
package com.melnovio.cherosdk.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CrBleScannerJbImpl extends CrBleScanner {
	
	private static final int REQUEST_STOP=0x01;
	private BluetoothAdapter.LeScanCallback mCallback;
	private BluetoothAdapter mBluetoothAdapter;
	private Handler mHandler=new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case REQUEST_STOP:
				stopLeScan();
				break;
			}
		}; 
	};
	
	public CrBleScannerJbImpl(Context context) {
		super(context);
		init();
	}

	private void init(){
		mBluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
		mCallback=new BluetoothAdapter.LeScanCallback() {
			
			@Override
			public void onLeScan(final BluetoothDevice device, final int rssi,final byte[] scanRecord) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						onResult(device, rssi, scanRecord);						
					}
				});
			}
		};
	}

	@Override
	public void startLeScan() {
		// The adapter may have been null at construction, so it is looked up again here.
		if(mBluetoothAdapter==null)
			mBluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
		if(mBluetoothAdapter!=null){
			// If the platform refuses to start, the listener gets -2016 and no stop timer is
			// armed.
			if(!mBluetoothAdapter.startLeScan(mCallback)){
				if(mListener!=null) mListener.onFailed(-2016);
				return;
			}
			// Clears any stop left by an earlier start. For example, starting with 13000 twice, 5
			// s apart, stops 13 s after the second call.
			mHandler.removeMessages(REQUEST_STOP);
			if(mScanTime>0){
				mHandler.sendEmptyMessageDelayed(REQUEST_STOP, mScanTime);
			}
			if(mListener!=null){
				mListener.onStartScan();
			}
		}		
	}

	@Override
	public void stopLeScan() {
		if(mBluetoothAdapter!=null){
			mHandler.removeMessages(REQUEST_STOP);
			mBluetoothAdapter.stopLeScan(mCallback);
			if(mListener!=null){
				mListener.onStopScan();
			}
		}
		
	}
	
	/**
	 * Name and address come from the device, and the record is parsed from the raw advertising
	 * bytes.
	 */
	private void onResult(BluetoothDevice device,int rssi,byte[] record){
		ScanResult result=new ScanResult();
		result.setRssi(rssi);
		result.setName(device.getName());
		result.setDevice(device);
		result.setAddress(device.getAddress());
		CrBleScannerRecord scanRecord=CrBleScannerRecord.parseFromBytes(record);
		result.setRecord(scanRecord);
		if(mListener!=null){
			mListener.onResult(result);
		}
	}
	
	
}
