/*
 * Forwards log text to the single logger set through setImpl; messages are dropped while none is
 * set.
 */
package com.melnovio.chero.libtemperature.log;

public class libCLogCallback {
	
	private static libILoger mLoger;
	
	public static void setImpl(libILoger loger){
		mLoger = loger;
	}
	
	public static void CLog(String msg){
		if (mLoger != null){
			mLoger.CLog(msg);
		}
	}
}
