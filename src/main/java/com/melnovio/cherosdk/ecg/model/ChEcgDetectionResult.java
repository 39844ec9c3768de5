/*
 * Timestamped list of abnormal-beat descriptions. The list starts empty rather than null, so
 * callers can add to it without a check.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

import java.util.ArrayList;
import java.util.List;

public class ChEcgDetectionResult implements ChNoProguard {
    /**
     * 时间
     */
    public long time;
    /**
     * 异常心跳内容
     */
    public List<String> mList = new ArrayList<>();
}
