/*
 * Wraps the native temperature calls and translates the status enum to and from native integer
 * codes 0, 1 and 2. Before each analysis, analysisTemperature asks the native side whether
 * parameters need saving, reads them, and hands them to the callback registered through
 * initialTemperaturePublicInterface. That callback should be set before analysis starts; otherwise
 * a pending parameter string is read but not delivered.
 */
package com.melnovio.chero.libtemperature;

import com.melnovio.chero.libtemperature.libTemperatureDefine.OXTER_STATUS;
import com.melnovio.chero.libtemperature.log.libCLogCallback;

/**
 * JNI的顶层包装，供于统一对外接口
 */
public class libTemperatureWrapper {
	
	/**
	 * Shared by all handles; while null, parameter updates are logged but not passed on.
	 */
	public static libTemperatureCallBack tempAlgCallback;

	/**
	 * 获取SO库版本信息
	 */
	public static String getVersion (){
		return libTemperature.getVersion();
	}
	
	public static void initialTemperaturePublicInterface(libTemperatureCallBack callback){
		tempAlgCallback = callback;
	}
	
	/**
	 * 初始化算法，保存设备地址、deltatemp耳温与腋温差、parameter观测系数、显示的上一次状态。
	 * @param mHandle
	 * @param deltaTemp
	 * @param parameter
	 * @param lastShowStatus
	 */
	public static void initLibTemperature(int mHandle, float deltaTemp, String parameter, OXTER_STATUS lastShowStatus) {
		int status = 0;
		// Maps by explicit case rather than ordinal, so reordering the enum does not change the
		// code sent; a null status throws NullPointerException at this switch.
		switch (lastShowStatus) {
		case OUT_BODY_STATUS:
			status = 0;
			break;
		case OXTER_CLOSE_STATUS:
			status = 1;
			break;
		case OXTER_OPEN_STATUS:
			status = 2;
			break;
		default:
			status = 0;
			break;
		}
		
		libTemperature.initLibTemperature(mHandle, deltaTemp, parameter, status);
		
		libCLogCallback.CLog("initLibTemperature " + deltaTemp + " " + parameter + "\n");
	}

	/**
	 * 将测温的数据作为参数，返回算法修正后的数据，有保存参数时进行回调保存。
	 * @param mHandle
	 * @param bodytemp
	 * @param envtemp1
	 * @param envtemp2
	 * @param sendOldFlag 不是分析实时拿到的数据，而是在测温结束、发现需要重发时前次数据的修正。
	 * @param isUse 不作缓存时传false，一般为传true
	 * @return
	 */
	public static float analysisTemperature(int mHandle, float bodytemp, float envtemp1, float envtemp2, int sendOldFlag, boolean isUse) {
		String parameter = new String();
		// The save check runs before this sample is analysed, so anything the native side flags
		// during this analysis is reported on the following call.
		if (libTemperature.needSaveParameter(mHandle)){
			parameter = libTemperature.getParameter(mHandle);
			// getParameter is called a second time here only to build the log text.
			libCLogCallback.CLog("Save new status " + libTemperature.getParameter(mHandle)+ "\n");

			// Without a registered callback the string is dropped after logging.
			if (tempAlgCallback != null){
				tempAlgCallback.saveParameter(mHandle, parameter);
			}
		}
		
		return libTemperature.analysisTemperature(mHandle, bodytemp, envtemp1, envtemp2, sendOldFlag, isUse);
	}
	
	/**
	 * 对算法进行斜率系数校准
	 * 
	 * @param mHandle
	 * @param stdbodytemp 腋温真，要求必须结束测试先发下一个。
	 */
	public static void calibrateTempAlg(int mHandle, float stdbodytemp) {
		libTemperature.calibrateTempAlg(mHandle, stdbodytemp);
	}
	
	/**
	 * 获取算法显示的当前状态
	 * @param mHandle
	 * @return
	 */
	public static OXTER_STATUS getAlgStatus(int mHandle) {
		int statu = libTemperature.getCurrentStatus(mHandle);
		OXTER_STATUS Status;
		// Any code other than 0, 1 or 2 falls back to OUT_BODY_STATUS, matching the default used
		// when initializing.
		switch (statu) {
		case 0:
			Status = OXTER_STATUS.OUT_BODY_STATUS;
			break;
		case 1:
			Status = OXTER_STATUS.OXTER_CLOSE_STATUS;
			break;
		case 2:
			Status = OXTER_STATUS.OXTER_OPEN_STATUS;
			break;
		default:
			Status = OXTER_STATUS.OUT_BODY_STATUS;
			break;
		}
		return Status ;
	}
	
	/**
	 * 获取异常值状态
	 * @param mHandle
	 * @return
	 */
	public static int getOxterErrorStatu(int mHandle){
		return libTemperature.getOxterErrorStatu(mHandle);
	}
	
}
