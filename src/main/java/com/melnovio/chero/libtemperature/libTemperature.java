/*
 * Declares the native temperature-analysis calls and loads their library when the class
 * initializes. Every call except getVersion passes an integer handle selecting the state to act
 * on.
 */
package com.melnovio.chero.libtemperature;

public class libTemperature {
	static{
		// Runs once when the class is first used; if the library cannot be loaded, class
		// initialization fails and no native call is reachable.
		System.loadLibrary("libtemperature-lib");
	}
	
	public static native String getVersion();
	public static native void initLibTemperature(int mHandle, float deltaTemp, String parameter, int lastDisplayStatus);
	public static native float analysisTemperature(int mHandle, float bodytemp, float envtemp1, float envtemp2, int sendOldFlag, boolean isUse);
	public static native int getCurrentStatus(int mHandle);
	public static native boolean needSaveParameter(int mHandle);
	public static native String getParameter(int mHandle);
	public static native void calibrateTempAlg(int mHandle, float stdbodytemp);
	public static native int getOxterErrorStatu(int mHandle);
}
