package com.melnovio.libecg;

/**
 * bodyTntCount is a short, so it caps at 32767. The cpc counts are int.
 */
public class SleepInfo{
    public short   bodyTntCount;  //as sleep disturbance index
   public int   cpcApnea;
   public int   cpcHypopnea;
   
}
