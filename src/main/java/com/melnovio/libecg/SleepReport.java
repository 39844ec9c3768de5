/*
 * Holds sleep report values; getElementsArray returns a zero-filled int array sized to the
 * declared-field count plus ten, giving 16 for six fields.
 */
package com.melnovio.libecg;

import java.lang.reflect.Field;

public class SleepReport{
  public int AHI;
  public int inSleepLen;
  public int sleepEfficiency;     // 100; %
  public int score;
  /**
  *Element describtions
  *-1 : Unknow
  *0 : Wake or REM
  *1 : n1
  *2 : n2
  *3 : n3
  */
  public short[] sleepStatesResult;
  public int sleepStatesDataLen;
  
  public SleepReport(int maxLenAboutStageNum){
  
      // A negative capacity throws NegativeArraySizeException; zero gives an empty array.
      sleepStatesResult = new short[maxLenAboutStageNum];  
  
  }
  
  public int[] getElementsArray() {
    Field[] fields=this.getClass().getDeclaredFields();
    return new int[fields.length+10];
  }


}
