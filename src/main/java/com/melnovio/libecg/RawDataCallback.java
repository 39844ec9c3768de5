package com.melnovio.libecg;

/**
 * Raw per-channel readings. Acceleration and temperature arrive with a scale argument next to
 * their integer values.
 */
public interface RawDataCallback {
  /* 1.1 ECG raw data */
  void ecgRawDataReceived(int channel, short[] rawData, int len, int packetLost);
  /* 1.2 Signal value raw data */
  void signalReceived(int channel,int  signal) ;
  /* 1.3 Acceleration raw data */
  void accRawDataReceived(int channel,short x, short y, short z, int scale) ;
  /* 1.4 Battery raw data */
  void batteryReceived(int channel, int  mv);
  /* 1.5 Temprature raw data */
   void tempratureReceived(int channel,int   temprature, int  scale);
  /* 1.6 HeartRate raw data */
  void originHeartRateReceived(int channel,int  heartRate);

}
