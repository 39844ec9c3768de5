/*
 * Plain holder of respiratory counters; getElementsArray only allocates a zero-filled array of
 * declared-field count plus ten, giving 17 for this class.
 */
package com.melnovio.libecg;

import java.lang.reflect.Field;

 public class RespiratoryInfo{
  public int   stopTimes; //min 
  public int   lowTimes;
  public int index;
  public int sasType;
  public int   totalStopTimes; //total
  public int   totalLowTimes;
  public int nornalTimes;

  public int[] getElementsArray() {
    Field[] fields=this.getClass().getDeclaredFields();
    return new int[fields.length+10];
  }

}
