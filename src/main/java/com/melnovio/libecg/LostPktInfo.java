/*
 * Two public int fields with no logic; callers set them directly.
 */
package com.melnovio.libecg;

public class LostPktInfo{
	  public int bPacketLost;
	  public int lostNum;
}
