/*
 * Result record passed to SDK callbacks: the predicted temperature, body and environment readings,
 * algorithm status, the parameter string saved by the algorithm, and whether the reading came from
 * the device cache.
 */
package com.melnovio.cherosdk.temp.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

import java.util.Arrays;

public class ChTempData implements ChNoProguard {
    public String pid;
    public long time;
    public float temp; //处理后的腋温，预测温
    public float temps[];//第一个腋下数据，后两个为环境数据
    public String param;
    public ChTempStatus status;
    public boolean isCache;

    public ChTempData() {

    }


    @Override
    public String toString() {
        return "ChTempData{" +
                "pid='" + pid + '\'' +
                ", time=" + time +
                ", temp=" + temp +
                ", temps=" + Arrays.toString(temps) +
                ", param='" + param + '\'' +
                ", status=" + status +
                ", isCache=" + isCache +
                '}';
    }
}
