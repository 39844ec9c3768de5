package com.netease.nim.uikit.business.session.link;

/**
 * 聊天界面自定义消息类型。
 * <p>
 * 每个attachment需要parse和pack两个方法:
 * parse：将收到的attachment(json串)转化成对应的attachment对象
 * pack： attachment内容转化成json
 */
public interface CustomAttachmentType {

    /**
     * 图文ID
     */
    int LINK = 1;

    /**
     * 普通视频
     */
    int CUSTOM_VIDEO = 2;

    /**
     * 血糖ID
     */
    int BLOOD_SUGAR = 4;

    /**
     * 药品ID
     */
    int DRUG = 5;

    /**
     * 复方ID
     */
    int MEDICINE = 6;

    /**
     * 心电图ID
     */
    int ECG = 7;


}
