package com.melnovio.libecg;

/**
 * Per-channel analysis results. The numbering in the comments starts at 2 and skips 3; the
 * raw-data items 1.x are in RawDataCallback.
 */
public interface  LibECGCallback {
  /* 2.heart rate info */
   void heartRateReceived(int channel, HeartRate heartRate);
  /* 4.respiratory info */
  void  respInfoReceived(int channel, int productId,RespiratoryInfo resp);
  /* 5.Arrhythmia info */
  void ecgResultsReceived(int channel,int sample,  AnalysisECGResult reportInfo);
  /* 6.cpc info */
  void cpcInfoReceived(int channel, CPCInfo cpcInfo);
  /* 7.acc report */
  void accReportReceived(int channel,ACCStatusInfo accInfo);
  /* 8.smoothedDataReceived */
  void smoothedDataReceived(int channel, int data, int len);
  /* 9.ACC dynamic data */
  void accIntensityReceived(int channel,short intensity);
  /* 10.Dynamic calibration information from ACC */
  void accCalibrationInfoReceived(int channel, int x, int y, int z, int isChanged);
  /* 11.EDR reported in real time */
  void edrReceived(int channel, int edrtype, int size, int[] rr);
}
