/*
 * Holds shared constants, including the status enum that the wrapper maps to native codes 0, 1 and
 * 2.
 */
package com.melnovio.chero.libtemperature;

public class libTemperatureDefine {
	
	public static final int PARAM_MAX_NUM = 1;
	
	public static enum OXTER_STATUS{
		OUT_BODY_STATUS,
		OXTER_CLOSE_STATUS,		//腋窝关状态
		OXTER_OPEN_STATUS		//腋窝开状态
	}
	
	
}
