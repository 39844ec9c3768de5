/*
 * Receives the parameter strings that the wrapper hands over for saving, per handle.
 */
package com.melnovio.chero.libtemperature;

public interface libTemperatureCallBack {
	void saveParameter(int mHandle, String params);
}
