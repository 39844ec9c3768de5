/*
 * Static fields shared across the app for the signed-in user's credentials, profile bean and score
 * counters, plus two key identifiers and a configuration number.
 */
package com.brivolix.lhjs.utils.user;

import com.brivolix.lhjs.bean.LoginBean;

public class UserUtil {
    public static int CONFID = -1;

    public static String accessKeyId = "YOUR_ACCESS_KEY_ID";

    public static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    public static String phone ;

    public static String pwd;

    /**
     * Starts as null, so any reader must handle the case where no profile has been assigned yet.
     */
    public static LoginBean userInfo = null;

    public static int score;

    public static int incomeScore;

    public static int spendScore;
}
