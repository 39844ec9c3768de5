package com.melnovio.cherosdk.temp.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Wearing state reported with each temperature, mapped one to one from the algorithm's
 * libTemperatureDefine.OXTER_STATUS.
 */
public enum ChTempStatus implements ChNoProguard {
    OUT_BODY_STATUS,        //离体
    OXTER_CLOSE_STATUS,     //腋窝关状态
    OXTER_OPEN_STATUS       //腋窝开状态
}
