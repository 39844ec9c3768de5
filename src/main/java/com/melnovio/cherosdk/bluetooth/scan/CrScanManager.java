/*
 * Singleton that drives one platform scanner and relays its events to the SDK-wide callback from
 * ChSdkManager. start stores a caller-supplied worker handler and scan time. Every later scanner
 * event is posted to that handler, so callbacks run on the worker's thread. Events are dropped
 * while no handler has been supplied, and results that convert to null are not reported.
 */
package com.melnovio.cherosdk.bluetooth.scan;

import android.content.Context;
import android.os.Handler;

import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.tool.CrPatchUtils;

import java.util.List;

/**
 * scanner wrapper
 * 
 * not include connect/disconnect
 *
 */
public class CrScanManager implements IScanResultListener{
	
	private Context mContext;
	/**
	 * Set by start. Scanner events that arrive before the first start are discarded.
	 */
	private Handler mWorkerHandler;
	
	private CrBleScanner mScanner;
	private List<IScanResultListener> mListeners;
	
	private static volatile CrScanManager sInstance;
	
	public static CrScanManager getInstance(Context context){
	    if(sInstance==null){
	        synchronized (CrScanManager.class) {
	            if(sInstance==null) sInstance=new CrScanManager(context);
	        }
	    }
	    return sInstance;
	}
	
	private CrScanManager(Context context){
		mContext=context;
		mScanner=CrBleScanner.createScanner(mContext);
		mScanner.setLisener(this);
		// Overwritten by the scan time passed to each start call.
		mScanner.setScanTime(0);
	}
	
	public void change2LowPowerScanMode(){
	    if(mScanner!=null) mScanner.change2LowPowerScanMode();
	}
	
	public void change2BlanceScanMode(){
	    if(mScanner!=null) mScanner.change2BlanceScanMode();
	}
	
	public void change2HighPowerScanMode(){
	    if(mScanner!=null) mScanner.change2HighPowerScanMode();
	}
	
	/**
	 * Replaces the worker handler on every call. Events already posted stay queued on the previous
	 * handler.
	 */
	public void start(long scanTime,Handler workHandler){
		this.mWorkerHandler=workHandler;
		if(mScanner!=null){
			mScanner.setScanTime(scanTime);
			mScanner.startLeScan();
		}
	}
	
	public void stop(){
		if(mScanner!=null)mScanner.stopLeScan();
	}
	
	public void forceStop(){
	    
	}
	
	public void release(){
		
	}
	
	@Override
	public void onResult(final ScanResult srlt) {
		if(mWorkerHandler!=null){
			mWorkerHandler.post(new Runnable() {
			    @Override
			    public void run() {
			        if(srlt==null) return;
			        ChScanResult result=CrPatchUtils.createPatchData(mContext,srlt);
			        // Results CrPatchUtils cannot convert are dropped silently.
			        if(result!=null) ChSdkManager.getInstance().getCallback().onScanResult(result);
			    }
			});
		}
	}

	@Override
	public void onStartScan() {
		if(mWorkerHandler!=null){
			mWorkerHandler.post(new Runnable() {
			    @Override
			    public void run() {
			        ChSdkManager.getInstance().getCallback().onScanStart();
			    }
			});
		}
	}

	@Override
	public void onStopScan() {
		if(mWorkerHandler!=null){
			mWorkerHandler.post(new Runnable() {
			    @Override
			    public void run() {
			        ChSdkManager.getInstance().getCallback().onScanStop();
			    }
			});
		}
	}

	@Override
	public void onFailed(final int failCode) {
		if(mWorkerHandler!=null){
			mWorkerHandler.post(new Runnable() {
			    @Override
			    public void run() {
			        ChSdkManager.getInstance().getCallback().onScanFail(failCode);
			    }
			});
			
		}
	}
	


}
