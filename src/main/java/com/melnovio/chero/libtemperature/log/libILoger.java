/*
 * Receives log text from libCLogCallback, such as wrapper initialization and parameter-save
 * messages.
 */
package com.melnovio.chero.libtemperature.log;

public interface libILoger {
	void CLog(String msg);
}
