/*
 * Runs one platform BLE scanner as a process-wide singleton that scans without a time limit and
 * hands each sighting to observers registered under a patch id. The scanner reports raw results
 * through onResult. Each result is posted to the main thread, turned into a ChScanResult by
 * CrPatchUtils, and delivered to the observers whose key equals that result's pid. Start, stop and
 * the scan-mode calls pass straight through to the scanner.
 */
package com.melnovio.cherosdk.bluetooth.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.tool.CrLog;
import com.melnovio.cherosdk.tool.CrPatchUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * scanner wrapper
 * 
 * not include connect/disconnect
 *
 */
public class ChBgScanTask implements IScanResultListener{
	
	private Context mContext;

	/**
	 * Results are posted to this main-looper handler, so conversion and observer callbacks run on
	 * the main thread.
	 */
	private Handler mHandler=new Handler(Looper.getMainLooper());
	
	/**
	 * Maps each patch id to its observers. A key is present only while its list is non-empty,
	 * because unRegisterObserver drops a list once it empties.
	 */
	private Map<String,ArrayList<CrScannerObserver>> mObservers;
	
	private CrBleScanner mScanner;
	private List<IScanResultListener> mListeners;
	
	private static volatile ChBgScanTask sInstance;
	
	/**
	 * Double-checked locking on the volatile field builds the instance once. The context from the
	 * first call is kept, and later arguments are ignored.
	 */
	public static ChBgScanTask getInstance(Context context){
	    if(sInstance==null){
	        synchronized (ChBgScanTask.class) {
	            if(sInstance==null) sInstance=new ChBgScanTask(context);
	        }
	    }
	    return sInstance;
	}
	
	private ChBgScanTask(Context context){
		mContext=context;
		mObservers=new HashMap<String, ArrayList<CrScannerObserver>>();
		mListeners=new ArrayList<IScanResultListener>();
		
		mScanner=CrBleScanner.createScanner(mContext);
		mScanner.setLisener(this);
		// A scan time of 0 arms no timed stop, so scanning continues until stop() is called.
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
	
	public void start(){
		if(mScanner!=null)mScanner.startLeScan();
	}
	
	public void stop(){
		if(mScanner!=null)mScanner.stopLeScan();
	}
	
	public void forceStop(){
	    
	}
	
	public void release(){
		
	}
	
	public void addListener(IScanResultListener listener){
		if(mListeners==null) return;
		// An already-present listener is not added a second time.
		if(mListeners.indexOf(listener)<0){
			mListeners.add(listener);
		}
	}
	
	public void removeListener(IScanResultListener listener){
		if(mListeners==null) return;
		mListeners.remove(listener);
	}
	
	public void registerObserver(String pid, CrScannerObserver observer){
		ArrayList<CrScannerObserver> observers=mObservers.get(pid);
		if(observers==null){
			observers=new ArrayList<CrScannerObserver>();
			mObservers.put(pid, observers);
		}
		// A repeated registration under one pid is stored once. The same observer registered under
		// two pids sits in both lists.
		if(observers.indexOf(observer)<0){
			observers.add(observer);
		}
	}
	
	public void unRegisterObserver(String pid,CrScannerObserver observer){
		ArrayList<CrScannerObserver> observers=mObservers.get(pid);
		if(observers!=null && observers.size()>0){
			observers.remove(observer);
			// The emptied list is removed so its pid no longer matches in onResult.
			if(observers.size()<=0) mObservers.remove(pid);
		}
	}
	
	@Override
	public void onResult(final ScanResult srlt) {
		if(mHandler!=null){
			mHandler.post(new Runnable() {
			    @Override
			    public void run() {
			        if(srlt==null) return;
			        ChScanResult result=CrPatchUtils.createPatchData(mContext,srlt);
			        CrLog.d("scan address : "+srlt.getAddress());
			        if(result!=null){
			            CrLog.d("scan pid : "+result.pid);
			            ArrayList<CrScannerObserver> observers=mObservers.get(result.pid);
			            if(observers!=null && observers.size()>0){
			                CrLog.d("scan find listener : "+srlt.getAddress());
			                // Iterating over a copy lets an observer unregister itself inside
			                // onResult without a ConcurrentModificationException.
			                for(CrScannerObserver observer : new ArrayList<CrScannerObserver>(observers)){
			                    observer.onResult(result);
			                }
			            }	
			        }
			        else{
			            CrLog.d("scan pid : patchdata is null");
			        }
			    }
			});
		}
	}

	@Override
	public void onStartScan() {
		
	}

	@Override
	public void onStopScan() {
		CrLog.e("scanManager stop!");
	}

	@Override
	public void onFailed(int failCode) {
		CrLog.e("scanManager failed");
	}
	
	/**
	 * Receives converted results whose pid matches the key it was registered under.
	 */
	public interface CrScannerObserver{
		public void onResult(ChScanResult result);
	}


}
