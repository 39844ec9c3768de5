/*
 * Stand-in for the NIM UIKit's UserInfoHelper (com.netease.nim.uikit, a source module not served):
 * the name shown for a chat with an account: its profile name, else the account.
 */
package com.netease.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserInfoHelper {

    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        return info != null && info.getName() != null ? info.getName() : account;
    }
}
