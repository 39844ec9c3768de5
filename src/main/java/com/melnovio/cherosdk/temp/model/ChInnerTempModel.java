/*
 * Holds one temperature reading as raw device integers plus the Celsius values derived from them.
 * The origin type picks the conversion: AD readings go through ChTempTransfrom.ad2Temp and
 * Celsius-type readings through parseTemp. setBodyValue and setEnvValues convert at once, so
 * setOriginType must be called before them. Body temperature comes either from a raw value or
 * directly from setBodyTemp, and the predicted temperature is filled in later by the algorithm
 * processor.
 */
package com.melnovio.cherosdk.temp.model;

public class ChInnerTempModel {
    public static final float TEMP_KEEP_VALUE = 32.0f;
    public static final int TEMP_TYPE_AD = 1;
    public static final int TEMP_TYPE_C = 2;
    private boolean isBroadcast = false;
    private boolean isCache = false; //是否缓存数据
    private int mOriginType;
    //----------原始数据---------
    private int mBodyValue;
    //----------计算出来的数据---------
    private float mBodyTemp;
    private float[] mEnvTemps;
    private int[] mEnvValues;
    private long mTime;
    private float mHighestTemp;//最高温
    private float mSurfaceTemp;//表面温度
    private float mPreTemp;//预测温

    public ChInnerTempModel() {

    }

    public void setOriginType(int originType) {
        this.mOriginType = originType;
    }

    public boolean isCType() {
        return mOriginType == TEMP_TYPE_C;
    }

    public int getBodyValue() {
        return mBodyValue;
    }

    public void setBodyValue(int bodyValue) {
        this.mBodyValue = bodyValue;
        // Converts the raw value into the surface temperature, then copies it into body
        // temperature, so both hold the same value after this call.
        parseBodyTemp();
        mBodyTemp = mSurfaceTemp;
    }

    /**
     * Sets body temperature without touching the raw value or the surface temperature; cached
     * readings are built this way, so their surface temperature stays 0.
     */
    public void setBodyTemp(float bodyTemp) {
        this.mBodyTemp = bodyTemp;
    }

    public void setEnvTemps(float[] envTemps) {
        this.mEnvTemps = envTemps;
    }

    public float getBodyTemp() {
        return mBodyTemp;
    }

    public float getHighestTemp() {
        return mHighestTemp;
    }

    public float getSurfaceTemp() {
        return mSurfaceTemp;
    }

    public float getEnvTemp() {
        return computerEnvTemp();
    }

    public int[] getEnvValues() {
        return mEnvValues;
    }

    public float[] getEnvTemps() {
        return mEnvTemps;
    }

    public void setEnvValues(int[] envValues) {
        this.mEnvValues = envValues;
        // Replaces mEnvTemps with freshly converted values; a null array leaves the previous temps
        // in place.
        parseEnvTemps();
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    private void parseBodyTemp() {
        if (mOriginType == TEMP_TYPE_AD) {
            mSurfaceTemp = ChTempTransfrom.ad2Temp(mBodyValue);
        } else if (mOriginType == TEMP_TYPE_C) {
            mSurfaceTemp = ChTempTransfrom.parseTemp(mBodyValue);
        }
    }

    // 将所有环境原始值转换为温度
    private void parseEnvTemps() {
        if (mEnvValues != null) {
            int EnvNum = mEnvValues.length;
            // Allocated before the type check, so an origin type matching neither constant yields
            // an array of zeros of the same length.
            mEnvTemps = new float[EnvNum];
            if (mOriginType == TEMP_TYPE_AD) {
                for (int i = 0; i < EnvNum; i++) {
                    mEnvTemps[i] = ChTempTransfrom.ad2Temp(mEnvValues[i]);
                }
            } else if (mOriginType == TEMP_TYPE_C) {
                for (int i = 0; i < EnvNum; i++) {
                    mEnvTemps[i] = ChTempTransfrom.parseTemp(mEnvValues[i]);
                }
            }
        }
    }


    // 超出26~43范围的探头被忽略，否则取与表面温度相差较大的一个
    private float computerEnvTemp() {
        float envTemp = 0;

        if (mEnvTemps == null || mEnvTemps.length <= 0) {
            return envTemp;
        }

        int len = mEnvTemps.length;
        // A single probe is returned without the 26 to 43 range check; probes past the second are
        // never looked at.
        if (len == 1) {
            envTemp = mEnvTemps[0];
        } else if (len >= 2) {
            float temp1 = mEnvTemps[0];
            float temp2 = mEnvTemps[1];
            // If the first probe is out of range, the second is returned without its own range
            // check, e.g. {45, 20} gives 20.
            if (temp1 > 43 || temp1 < 26) {
                envTemp = temp2;
            } else if (temp2 > 43 || temp2 < 26) {
                envTemp = temp1;
            } else if (Math.abs(mEnvTemps[0] - mSurfaceTemp) > Math.abs(mEnvTemps[1] - mSurfaceTemp)) {
                envTemp = mEnvTemps[0];
            } else {
                envTemp = mEnvTemps[1];
            }
        }
        return envTemp;
    }

    public boolean isBroadcast() {
        return isBroadcast;
    }

    public void setBroadcast(boolean broadcast) {
        isBroadcast = broadcast;
    }

    public float getPreTemp() {
        return mPreTemp;
    }

    public void setPreTemp(float preTemp) {
        mPreTemp = preTemp;
    }

    public float getDisplayTemp() {
        // Returns the predicted temperature, which stays 0 until processAlg has set it.
        return getPreTemp();
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }
}
