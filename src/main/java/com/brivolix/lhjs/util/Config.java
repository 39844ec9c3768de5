package com.brivolix.lhjs.util;

import com.brivolix.lhjs.model.entity.LoginBean;

/**
 * 全局用户状态: the logged-in user as the whole app reads and writes it. A uId of 0 means no user
 * is logged in. MyApplicationLike restores uId and loginToken from the preferences at start-up.
 */
public class Config {
    //用户id, 0 = 未登录
    public static int uId = 0;
    //登录用户信息
    public static LoginBean user;
    //后台单点登录校验token
    public static long loginToken = 0;
    //是否正在视频通话
    public static boolean isVideoing = false;
    //信鸽推送token
    public static String XgToken;
    //今日已上传信鸽token的次数
    public static int upXgToken = 0;
    //每次扣除的爱惠币
    public static int minUpdateCoin = 0;
    //当前定位城市
    public static String city = "";
}
