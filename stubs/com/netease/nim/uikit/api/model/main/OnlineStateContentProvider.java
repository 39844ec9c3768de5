/*
 * Stand-in for the NIM UIKit's OnlineStateContentProvider (com.netease.nim.uikit, a source module
 * not served): the online state of an account as shown text. Only the logged-in account is online
 * in the in-memory IM.
 */
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class OnlineStateContentProvider {

    public String getDetailDisplay(String account) {
        String own = NIMClient.getService(AuthService.class).getAccount();
        return own != null && own.equals(account) ? "在线" : "离线";
    }
}
