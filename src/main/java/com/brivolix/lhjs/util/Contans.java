package com.brivolix.lhjs.util;

/**
 * 常量: SharedPreferences keys, the WeChat app id and the OBS access keys sent with requests.
 */
public class Contans {
    //微信
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    //OBS
    public static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    public static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    //连接的心电设备号
    public static final String ECG_Id = "ECG_Id";
    //连接的体温设备号
    public static final String TEMP_Id = "TEMP_Id";
    //当前检测的档案id
    public static final String NOTE_Id = "NOTE_Id";
    //IM未读条数
    public static final String IM_UNREAD_NUM = "IM_UNREAD_NUM";
    //开屏广告/信鸽token上传日期 yyyy-MM-dd
    public static final String OPEN_ADVERT = "OPEN_ADVERT";
    //商城入口地址
    public static final String SHOPPING_IN_URL = "SHOPPING_IN_URL";
    //商城详情地址
    public static final String SHOPPING_DETAIL_URL = "SHOPPING_DETAIL_URL";
    //今日上传信鸽token的次数
    public static final String UP_XGTOKEN_NUM = "UP_XGTOKEN_NUM";
}
